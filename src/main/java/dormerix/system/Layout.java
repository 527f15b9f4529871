package dormerix.system;

import dormerix.core.Display;

/**
 * The dialogs' panel: 10 px in from each side, from a sixth of the height down for half of it.
 */
public final class Layout {
    public static int marginX = 10;
    public static int topY = Display.height / 6;
    public static int panelHeight = Display.height / 2;
}
