package dormerix.screens;

import dormerix.core.Display;
import dormerix.menu.Engine;

/**
 * A full screen of the menus. Its content runs from scrollY, at most to scrollLimit.
 */
public class MenuScreen extends Engine {
    public int scrollY = 0;
    public int scrollLimit = 0;
    public int contentHeight = 0;

    public MenuScreen() {
        layout();
        resetScroll();
    }

    public void resetScroll() {
        scrollY = 0;
    }

    /**
     * The content fills the screen between the title and the footer.
     */
    public void layout() {
        contentHeight = Display.height - titleHeight() - footerHeight();
    }
}
