// Stand-in for Minecraft's KeyBinding: keeps the key code.
package unnamed;

public class KeyBinding {
	public int keyCode;

	/**
	 * The description is dropped here, unlike Minecraft's KeyBinding, which keeps it.
	 */
	public KeyBinding(String description, int keyCode) {
		this.keyCode = keyCode;
	}
}
