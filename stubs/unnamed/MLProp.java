// Stand-in for ModLoader's MLProp: marks a field set from the mod's settings file.
package unnamed;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface MLProp {
	String info();
}
