package dormerix.screens;

import dormerix.graphics.DrawUtil;
import dormerix.menu.Engine;
import dormerix.menu.ScrollingTextMenu;

/**
 * A text on a panel. The right soft key closes it unless a screen overrides it.
 */
public class Dialog extends ScrollingTextMenu {
    public Dialog(int initX, int initY, int width, int height, boolean enableScroll, int fontId,
                  boolean lockBounds, Engine parent) {
        super(initX, initY, width, height, enableScroll, fontId, lockBounds, parent);
    }

    public Dialog(int initX, int initY, int width, int height, boolean enableScroll) {
        super(initX, initY, width, height, enableScroll);
    }

    /**
     * Empties the text, which puts it back at its first line.
     */
    public void resetScroll() {
        setText("");
    }

    protected void drawBackground() {
        super.drawBackground();
        DrawUtil.fillColorRect(0xF0F0F0, boundX, boundY, boundWidth, boundHeight);
    }

    public boolean onRightSoftKey() {
        closed = true;
        return true;
    }
}
