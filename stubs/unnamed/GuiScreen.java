// Stand-in for Minecraft's GuiScreen.
package unnamed;

public class GuiScreen {
}
