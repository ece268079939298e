// Stand-in for Minecraft's pause menu.
package unnamed;

public class GuiIngameMenu extends GuiScreen {
}
