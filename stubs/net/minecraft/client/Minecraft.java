// Stand-in for the Minecraft 1.5.2 client, with a start playing a tick per input line. Standard
// output is its screen and speaker.
package net.minecraft.client;

import java.util.Scanner;
import org.lwjgl.input.Keyboard;
import unnamed.*;

public class Minecraft {
	public GameSettings gameSettings = new GameSettings();
	public GuiScreen currentScreen;
	public Player thePlayer = new Player();
	public SoundManager sndManager = new SoundManager();
	public FontRenderer fontRenderer = new FontRenderer();

	public static class GameSettings {
		public float gammaSetting;
		public boolean hideGUI;
	}

	public static class Player {
		public boolean sneaking;
		public Capabilities capabilities = new Capabilities();

		public boolean isSneaking() {
			return sneaking;
		}
	}

	public static class Capabilities {
		public boolean isFlying;
	}

	public static class SoundManager {
		/**
		 * Prints the sound name instead of playing it, and ignores volume and pitch.
		 */
		public void playSound(String name, float volume, float pitch) {
			System.out.println("sound " + name);
		}
	}

	public static class FontRenderer {
		/**
		 * Prints the text, position and six-digit hex colour instead of drawing them.
		 */
		public void drawString(String text, int x, int y, int color) {
			System.out.printf("text %s at %d,%d in %06X%n", text, x, y, color);
		}
	}

	public static void main(String[] args) throws Exception {
		Minecraft mc = ModLoader.getMinecraftInstance();
		for (String className : args) {
			ModLoader.loadMod(className);
		}
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String[] words = in.nextLine().split(" ");
			switch (words[0]) {
			case "sneak":
				mc.thePlayer.sneaking ^= true;
				break;
			case "fly":
				mc.thePlayer.capabilities.isFlying ^= true;
				break;
			case "hide":
				mc.gameSettings.hideGUI ^= true;
				break;
			case "pause":
				mc.currentScreen = new GuiIngameMenu();
				break;
			case "options":
				mc.currentScreen = new GuiOptions();
				break;
			case "close":
				mc.currentScreen = null;
				break;
			case "gamma":
				mc.gameSettings.gammaSetting = Float.parseFloat(words[1]);
				break;
			default:
				ModLoader.keyPressed(Keyboard.getKeyIndex(words[words.length - 1]), words[0].equals("hold"));
			}
			ModLoader.tick();
			System.out.println("gamma " + mc.gameSettings.gammaSetting);
		}
	}
}
