package dormerix.game;

import dormerix.core.Display;
import dormerix.graphics.DrawUtil;
import dormerix.graphics.Image2;
import dormerix.graphics.ImageLoader;

import javax.microedition.lcdui.Graphics;

/**
 * Draws the game's images at origin + position * scale, centred on the position.
 */
public final class MarkerRenderer {
    public static float originX = 0.0F;
    public static float originY = 0.0F;
    static Image2 snakeHead = null;
    static Image2 snakeBody = null;

    public static void preloadImages() {
        snakeHead = ImageLoader.loadGameImage("/gameplay/head.png");
        snakeBody = ImageLoader.loadGameImage("/gameplay/body.png");
    }

    /**
     * The background, centred on the screen. Nothing before the first level has loaded it.
     */
    public static void drawCenterMarker(Image2 img) {
        if (img != null) {
            DrawUtil.drawImage(img, Display.width / 2, Display.height / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    public static void drawRotatedMarker(Image2 img, float x, float y, float angle) {
        if (img == null) {
            return;
        }
        float screenX = originX + x * GameState.scale - img.getWidth() / 2;
        float screenY = originY + y * GameState.scale - img.getHeight() / 2;
        DrawUtil.drawImageRotated(img, screenX, screenY, img.getWidth(), img.getHeight(), 0.0F, 0.0F, 1.0F, angle);
    }
}
