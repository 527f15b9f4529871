/*
 * Shows a loading bar and runs the level load in update at fixed frame counts. At frame 5 the tile
 * map loads the level and the grids from /map1.lrs. At frame 11 it draws the background, closes
 * this screen and sets Display.state to 4. frame is only advanced in draw, so the pace of loading
 * depends on draw calls, and update does its step on every call made while frame holds that value.
 * In portrait, the left soft key can finish the load only after frame has passed 11.
 */
package dormerix.screens;

import static dormerix.system.Images.softLeftNormal;

import dormerix.core.Display;
import dormerix.core.TextRenderer;
import dormerix.graphics.DrawUtil;
import dormerix.system.Localization;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class LoadingScreen extends MenuScreen {
    private int bgColor = -16777216;
    private int barHeight = 30;
    private int fillColor = -418221;
    private int fillHeight = 22;
    private int frame = 0;
    private int lineIndex = 0;
    private Vector lines = new Vector();

    public LoadingScreen() {
        this.hasTitle = false;
        this.hasFooter = false;
        Display.music.stop();
        // Music is stopped and the state set to 3 before any loading starts.
        Display.state = 3;
    }

    public final void layout() {}

    public final void drawOverlay() {
        super.drawOverlay();
    }

    public final void draw() {
        int lineHeight = Display.getFont(0).getHeight();
        int barY = Display.height - softLeftNormal.getHeight() / 2 - this.barHeight;

        DrawUtil.setColor(this.bgColor);
        DrawUtil.fillRect(0, barY, Display.width, this.barHeight);

        // The fill sits (30 - 22) / 2 = 4 px inside the bar. Its width grows by a tenth of the
        // screen width on each frame, so at frame 5 on a 240 px screen it is 120 px, and it
        // reaches the full width at frame 10.
        int fillY = barY + (this.barHeight - this.fillHeight) / 2;
        DrawUtil.setColor(this.fillColor);
        DrawUtil.fillRect(0, fillY, this.frame * Display.width / 10, this.fillHeight);

        String loading = Display.strings.get(Localization.current, "TID_LOADING");
        TextRenderer.drawText(loading, Display.width / 2, fillY + this.fillHeight, Graphics.HCENTER | Graphics.BOTTOM, 0);

        // The lines are drawn only in portrait, as a block centred on the screen, and screens
        // narrower than 176 px move the block up by one line.
        if (Display.width < Display.height) {
            int lineCount = this.lines.size();
            int startY = Display.height / 2 - lineCount * lineHeight / 2;
            if (Display.width < 176) {
                startY -= lineHeight;
            }

            for (int i = 0; i < lineCount; i++) {
                String line = (String)this.lines.elementAt(i);
                TextRenderer.drawText(line, Display.width / 2, startY, Graphics.HCENTER | Graphics.TOP, 0);
                startY += lineHeight;
            }
        }

        this.frame++;
    }

    public final void update(float dt) {
        if (this.frame == 5) {
            String mapFile = "/map1.lrs";
            Display.getTileMap().loadLevel();
            Display.getTileMap().loadGrid(mapFile);
            Display.getTileMap().loadGrid(mapFile);
            Display.getTileMap().loadGrid(mapFile);
            Display.getTileMap().loadGrid(mapFile);
        } else if (this.frame == 11) {
            Display.getTileMap().drawBackground();
            this.closed = true;
            Display.state = 4;
        }
    }

    /**
     * In landscape this always returns false. In portrait it does the same finishing steps as
     * update at frame 11, but only once frame is past 11.
     */
    public final boolean onLeftSoftKey() {
        if (Display.width >= Display.height) {
            return false;
        }

        if (this.frame > 11) {
            Display.getTileMap().drawBackground();
            this.closed = true;
            Display.state = 4;
            return true;
        }

        return false;
    }
}
