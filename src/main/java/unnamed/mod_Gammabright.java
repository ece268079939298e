/*
 * Lets key bindings switch the game's gamma between a user-adjustable boosted value and a saved
 * default, and shows the boosted value as a percentage on screen. keyboardEvent changes the static
 * state (gBright, enabledBrightness) and writes the gamma setting. onTickInGame draws the readout
 * and switches the mode off if gamma no longer matches. onTickInGUI switches it off on the pause
 * menu and records the default from the options screen. load must run first so the keys and both
 * tick hooks are registered.
 */
package unnamed;

import net.minecraft.client.Minecraft;
import org.lwjgl.input.Keyboard;

public class mod_Gammabright extends BaseMod {
	public static boolean gBright = false;
	public Minecraft mc = ModLoader.getMinecraftInstance();
	public KeyBinding keyToggle = new KeyBinding("Gammabright", Keyboard.KEY_G);
	public KeyBinding keyIncrease = new KeyBinding("Brighten", Keyboard.KEY_RIGHT);
	public KeyBinding keyDecrease = new KeyBinding("Darken", Keyboard.KEY_LEFT);
	public KeyBinding keyReset = new KeyBinding("Reset Gamma", Keyboard.KEY_DOWN);

	@MLProp(info = "brightness Gammabright sets to at first")
	public static double enabledBrightness = 15.0;
	@MLProp(info = "how much arrow keys increase/decrease brightness")
	public static double increment = 0.1;
	@MLProp(info = "how much arrow keys increase/decrease brightness [while sneaking]")
	public static double increment_sneak = 0.5;
	@MLProp(info = "x-axis position of text [horizontal]")
	public static int xPos = 7;
	@MLProp(info = "y-axis position of text [vertical]")
	public static int yPos = 6;
	@MLProp(info = "should a toggle sound play")
	public static boolean toggleSound = true;
	
	/**
	 * Read once at construction; while the mode is off it is refreshed from the options screen and
	 * is written back to gamma whenever the mode is off.
	 */
	public float defaultBrightness = mc.gameSettings.gammaSetting;
	/**
	 * Copies the starting value so the reset key returns there even after arrow-key changes.
	 */
	public double resetBrightness = enabledBrightness;
	public boolean showText = true;
	public double percentFix;

	@Override
	public String getVersion() {
		return "by modauthor, v1.7 for MC 1.5.2";
	}

	@Override
	public void load() {
		ModLoader.registerKey(this, keyToggle, false);
		ModLoader.registerKey(this, keyIncrease, true);
		ModLoader.registerKey(this, keyDecrease, true);
		ModLoader.registerKey(this, keyReset, false);
		ModLoader.setInGameHook(this, true, false);
		ModLoader.setInGUIHook(this, true, false);
	}

	@Override
	public void keyboardEvent(KeyBinding keybinding) {
		if (mc.currentScreen == null) {
			if (keybinding == keyToggle) {
				// Sneaking while not flying makes the toggle key hide or show the readout if the
				// mode is on, or turn the mode on with text visible if it is off.
				if (mc.thePlayer.isSneaking() && !mc.thePlayer.capabilities.isFlying) {
					if (gBright) {
						showText = !showText;			
					} else {
						gBright = !gBright;
						if (!showText) {
							showText = true;
						}
					}
				} else {
					gBright = !gBright;
				}
			} else if (gBright && keybinding == keyIncrease) {
				if (mc.thePlayer.isSneaking()) {
					enabledBrightness += increment_sneak;
				} else {
					enabledBrightness += increment;
				}
			} else if (gBright && keybinding == keyDecrease) {
				if (mc.thePlayer.isSneaking()) {
					enabledBrightness -= increment_sneak;
				} else {
					enabledBrightness -= increment;
				}
			} else if (gBright && keybinding == keyReset) {
				if (mc.thePlayer.isSneaking()) {
					enabledBrightness = 0.0;
				} else {
					enabledBrightness = resetBrightness;
				}
			}
			
			// Clamps after every key, e.g. 14.95 + 0.1 = 15.05 becomes 15.0.
			if (enabledBrightness > 15.0) {
				enabledBrightness = 15.0;
			} else if (enabledBrightness < -1.0) {
				enabledBrightness = -1.0;
			}

			if (toggleSound && (keybinding == keyToggle || keybinding == keyReset)) {
				mc.sndManager.playSound("random.click", 0.5F, 1.0F);
			}
		}

		// Runs even when a screen is open, so any key event reapplies the current gamma choice.
		if (gBright) {
			mc.gameSettings.gammaSetting = (float)enabledBrightness;
		} else {
			mc.gameSettings.gammaSetting = defaultBrightness;
		}
	}

	@Override
	public boolean onTickInGame(float partialTicks, Minecraft minecraft) {
		// nudge away from zero so truncation to a whole percent doesn't lose one
		if (enabledBrightness >= 0.0) {
			percentFix = 0.001;
		} else {
			percentFix = -0.001;
		}

		// Integer division truncates toward zero, e.g. 15.0 gives 15001 / 10 = 1500, and -0.5
		// gives -501 / 10 = -50.
		int percentBrightness = (int)((enabledBrightness + percentFix) * 1000) / 10;
		String text = "Gammabright: " + Integer.toString(percentBrightness) + "%";
		String textColor = null;

		// Bands: exactly 1500, 1000 to 1499, 500 to 999, 101 to 499, 0 to 100, below 0.
		if (percentBrightness == 1500) {
			textColor = "FF7519";
		} else if (percentBrightness < 1500 && percentBrightness >= 1000) {
			textColor = "DA47FF";
		} else if (percentBrightness < 1000 && percentBrightness >= 500) {
			textColor = "33ADFF";
		} else if (percentBrightness < 500 && percentBrightness > 100) {
			textColor = "FFCC00";
		} else if (percentBrightness <= 100 && percentBrightness >= 0) {
			textColor = "14CF14";
		} else if (percentBrightness < 0) {
			textColor = "FF3030";
		}

		if (gBright && showText && mc.currentScreen == null && !mc.gameSettings.hideGUI) {
			mc.fontRenderer.drawString(text, xPos, yPos, Integer.parseInt(textColor, 16));
		}

		// Gamma changed by anything other than keyboardEvent, such as the options slider, turns
		// the mode off.
		if (mc.gameSettings.gammaSetting != (float)enabledBrightness) {
			gBright = false;
		}
		return true;
	}

	@Override
	public boolean onTickInGUI(float partialTicks, Minecraft minecraft, GuiScreen guiScreen) {
		// Opening the pause menu turns the mode off, restores the default gamma and makes the
		// readout visible again.
		if (guiScreen instanceof GuiIngameMenu) {
			gBright = false;
			mc.gameSettings.gammaSetting = defaultBrightness;
			showText = true;
		}

		if (!gBright) { 
			if (guiScreen instanceof GuiOptions) {
				defaultBrightness = mc.gameSettings.gammaSetting;
			} else if(mc.gameSettings.gammaSetting > 1.0F || mc.gameSettings.gammaSetting < 0.0F) {
				mc.gameSettings.gammaSetting = 0.0F;
			}
		}
		return true;
	}	
}
