// Stand-in for Minecraft's options screen.
package unnamed;

public class GuiOptions extends GuiScreen {
}
