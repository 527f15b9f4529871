package dormerix.graphics;

import javax.microedition.lcdui.Image;

/**
 * An lcdui Image as the game's drawing calls take it.
 */
public final class Image2 {
    public Image image;

    public Image2(Image image) {
        this.image = image;
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }
}
