/*
 * Drives mod_Gammabright through the ModLoader and Minecraft stubs, which print sounds and drawn
 * text to standard output. Each test loads a fresh mod with all key and hook registrations
 * cleared, feeds key presses that are each followed by one tick, then checks gammaSetting or the
 * captured output. The mod keeps its settings in static fields that outlive the instance, so
 * @After puts them back to the values the later tests expect.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.lwjgl.input.Keyboard.*;

import java.io.*;
import net.minecraft.client.Minecraft;
import org.junit.*;

public class GammabrightTest {
	static final PrintStream stdout = System.out;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * JUnit makes a new test instance per test method, so each test gets a fresh client that the
	 * stub's ticks and key events use.
	 */
	Minecraft mc = ModLoader.minecraft = new Minecraft();
	mod_Gammabright mod;

	@Before
	public void load() throws Exception {
		// Clearing the registrations stops a previous test's mod instance from still receiving
		// keys and ticks.
		ModLoader.keys.clear();
		ModLoader.inGameHooks.clear();
		ModLoader.inGUIHooks.clear();
		// Capture starts before loadMod, so the version line that loadMod prints is part of the
		// output.
		System.setOut(new PrintStream(out));
		mod = (mod_Gammabright)ModLoader.loadMod("unnamed.mod_Gammabright");
	}

	@After
	public void reset() {
		System.setOut(stdout);
		mod_Gammabright.gBright = false;
		mod_Gammabright.enabledBrightness = 15.0;
		mod_Gammabright.xPos = 7;
		mod_Gammabright.toggleSound = true;
	}

	void press(int... keys) {
		for (int key : keys) {
			// Presses sent here are never held; the tests that need key repeat call keyPressed
			// with true directly.
			ModLoader.keyPressed(key, false);
			ModLoader.tick();
		}
	}

	void assertGamma(double expected) {
		assertEquals(expected, mc.gameSettings.gammaSetting, 1e-5);
	}

	@Test
	public void loadAppliesSettings() throws Exception {
		mod_Gammabright.enabledBrightness = 2.5;
		mod_Gammabright.xPos = 20;
		mod_Gammabright.toggleSound = false;
		// Loading again after the statics change checks that load picks them up; the statics are
		// read when the mod loads.
		load();
		press(KEY_G, KEY_RIGHT, KEY_DOWN);
		assertGamma(2.5);
		String shown = out.toString();
		// 2.5 is shown as 250%, and xPos 20 sets the x position while y stays 6.
		assertTrue(shown.startsWith("mod_Gammabright by modauthor") && shown.contains("250% at 20,6 in FFCC00"));
		assertFalse(shown.contains("sound"));
	}

	@Test
	public void toggleSetsAndRestoresGamma() {
		mod.defaultBrightness = 0.4F;
		press(KEY_G);
		assertGamma(15);
		assertTrue(out.toString().contains("sound random.click"));
		press(KEY_G);
		assertGamma(0.4);
	}

	@Test
	public void arrowsStepWhileOnAndClamp() {
		// LEFT while off changes nothing. G sets 15, RIGHT stays at the 15 cap, LEFT gives 14.9,
		// the held LEFT repeats to 14.8, and the held G is dropped because that binding does not
		// repeat.
		press(KEY_LEFT, KEY_G, KEY_RIGHT, KEY_LEFT);
		ModLoader.keyPressed(KEY_LEFT, true);
		ModLoader.keyPressed(KEY_G, true);
		assertGamma(14.8);
		mc.thePlayer.sneaking = true;
		press(KEY_LEFT);
		// Sneaking makes the step 0.5, so 14.8 becomes 14.3, and -0.9 - 0.5 is held at the floor
		// of -1.
		assertGamma(14.3);
		mod_Gammabright.enabledBrightness = -0.9;
		press(KEY_LEFT);
		assertGamma(-1);
	}

	@Test
	public void resetToStartOrZeroWhileSneaking() {
		press(KEY_G, KEY_LEFT);
		out.reset();
		press(KEY_DOWN);
		assertGamma(15);
		// The click sound is printed before anything else on reset.
		assertTrue(out.toString().startsWith("sound"));
		mc.thePlayer.sneaking = true;
		press(KEY_DOWN);
		assertGamma(0);
	}

	@Test
	public void sneakToggleSwitchesTextUnlessFlying() {
		mc.thePlayer.sneaking = true;
		mod.showText = false;
		press(KEY_G);
		// From off, the sneaking press turns the mod on with its text shown, and a second press
		// hides the text; once flying, the press toggles the mod off as usual.
		assertTrue(mod_Gammabright.gBright && mod.showText);
		press(KEY_G);
		assertTrue(mod_Gammabright.gBright && !mod.showText);
		mc.thePlayer.capabilities.isFlying = true;
		press(KEY_G);
		assertFalse(mod_Gammabright.gBright);
	}

	@Test
	public void textColourByBandAndHidden() {
		press(KEY_G);
		out.reset();
		mc.gameSettings.hideGUI = true;
		// Key 0 is not bound, so this press is a bare tick; a hidden GUI or an open screen draws
		// no text.
		press(0);
		mc.gameSettings.hideGUI = false;
		mc.currentScreen = new GuiScreen();
		press(0);
		assertEquals("", out.toString());
		mc.currentScreen = null;
		// Each entry gives the brightness, its percent (times 100) and the expected colour of that
		// band.
		for (String band : new String[] {"15 1500 FF7519", "10 1000 DA47FF", "5 500 33ADFF", "1.01 101 FFCC00",
				"0 0 14CF14", "-0.01 -1 FF3030"}) {
			String[] parts = band.split(" ");
			mod_Gammabright.gBright = true;
			mod_Gammabright.enabledBrightness = Double.parseDouble(parts[0]);
			press(0);
			assertTrue(out.toString().endsWith(": " + parts[1] + "% at 7,6 in " + parts[2] + "\n"));
		}
	}

	@Test
	public void sliderSwitchesOffKeepingGamma() {
		press(KEY_G);
		// Gamma changed from outside while on switches the mod off and keeps the new value.
		mc.gameSettings.gammaSetting = 0.7F;
		press(0);
		assertFalse(mod_Gammabright.gBright);
		assertGamma(0.7);
	}

	@Test
	public void pauseMenuSwitchesOff() {
		press(KEY_G);
		mod.showText = false;
		mc.currentScreen = new GuiIngameMenu();
		press(0);
		// The pause menu switches the mod off, shows the text again and restores the default
		// gamma.
		assertFalse(mod_Gammabright.gBright || !mod.showText);
		assertGamma(0);
	}

	@Test
	public void screensWhileOffRecordOrResetGamma() {
		press(KEY_G);
		mc.currentScreen = new GuiOptions();
		press(0);
		// While off, the options screen records the current gamma as the default on each GUI tick;
		// any other screen puts gamma back to that default.
		assertEquals(0.0F, mod.defaultBrightness, 0);
		mc.gameSettings.gammaSetting = 0.6F;
		press(0);
		assertEquals(0.6F, mod.defaultBrightness, 0);
		mc.gameSettings.gammaSetting = 3.0F;
		mc.currentScreen = new GuiScreen();
		press(0);
		assertGamma(0);
	}

	@Test
	public void keysBehindScreenOnlyKeepGamma() {
		press(KEY_G);
		mc.currentScreen = new GuiScreen();
		mc.gameSettings.gammaSetting = 0.3F;
		// A key event with no tick puts gamma back to 15 instead of stepping it.
		ModLoader.keyPressed(KEY_LEFT, false);
		assertGamma(15);
	}
}
