// Stand-in for ModLoader: loads mods, keeps their keys and hooks, hands on keys and ticks.
package unnamed;

import java.io.*;
import java.lang.reflect.Field;
import java.util.*;
import net.minecraft.client.Minecraft;

public class ModLoader {
	static Minecraft minecraft = new Minecraft();
	static Map<KeyBinding, BaseMod> keys = new HashMap<>();
	static Set<KeyBinding> repeating = new HashSet<>();
	static List<BaseMod> inGameHooks = new ArrayList<>(), inGUIHooks = new ArrayList<>();

	public static Minecraft getMinecraftInstance() {
		return minecraft;
	}

	public static void registerKey(BaseMod mod, KeyBinding keybinding, boolean allowRepeat) {
		keys.put(keybinding, mod);
		if (allowRepeat) {
			repeating.add(keybinding);
		}
	}

	/**
	 * Both hook setters ignore useClock, and passing false removes nothing here, unlike ModLoader,
	 * which keeps the clock choice and drops the hook.
	 */
	public static void setInGameHook(BaseMod mod, boolean enable, boolean useClock) {
		if (enable) {
			inGameHooks.add(mod);
		}
	}

	public static void setInGUIHook(BaseMod mod, boolean enable, boolean useClock) {
		if (enable) {
			inGUIHooks.add(mod);
		}
	}

	public static BaseMod loadMod(String className) throws Exception {
		Class<?> modClass = Class.forName(className);
		File file = new File("config", modClass.getSimpleName() + ".cfg");
		Properties props = new Properties();
		if (file.exists()) {
			try (FileReader reader = new FileReader(file)) {
				props.load(reader);
			}
		}
		for (Field field : modClass.getFields()) {
			String value = props.getProperty(field.getName());
			Class<?> type = field.getType();
			if (value != null && field.isAnnotationPresent(MLProp.class)) {
				field.set(null, type == int.class ? Integer.valueOf(value)
						: type == boolean.class ? Boolean.valueOf(value) : Double.valueOf(value));
			}
		}
		BaseMod mod = (BaseMod)modClass.newInstance();
		mod.load();
		System.out.println(modClass.getSimpleName() + " " + mod.getVersion());
		return mod;
	}

	public static void keyPressed(int keyCode, boolean held) {
		for (KeyBinding keybinding : keys.keySet()) {
			if (keybinding.keyCode == keyCode && (!held || repeating.contains(keybinding))) {
				keys.get(keybinding).keyboardEvent(keybinding);
			}
		}
	}

	public static void tick() {
		for (BaseMod mod : inGameHooks) {
			mod.onTickInGame(0, minecraft);
		}
		if (minecraft.currentScreen != null) {
			for (BaseMod mod : inGUIHooks) {
				mod.onTickInGUI(0, minecraft, minecraft.currentScreen);
			}
		}
	}
}
