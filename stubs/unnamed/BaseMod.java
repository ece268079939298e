// Stand-in for ModLoader's BaseMod: the hooks the mod overrides.
package unnamed;

import net.minecraft.client.Minecraft;

public abstract class BaseMod {
	public abstract String getVersion();

	public abstract void load();

	public abstract void keyboardEvent(KeyBinding keybinding);

	public abstract boolean onTickInGame(float partialTicks, Minecraft minecraft);

	public abstract boolean onTickInGUI(float partialTicks, Minecraft minecraft, GuiScreen guiScreen);
}
