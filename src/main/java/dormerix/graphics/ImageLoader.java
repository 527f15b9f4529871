package dormerix.graphics;

import javax.microedition.lcdui.Image;

/**
 * Loads bundled images. The in-game images are scaled by GameState.scale when loaded.
 */
public final class ImageLoader {
    /**
     * For images the game cannot do without: a missing one stops with an error.
     */
    public static Image2 loadImage(String path) {
        Image2 img = loadOptional(path);
        if (img == null) {
            throw new RuntimeException(new StringBuffer().append("Missing image ").append(path).toString());
        }
        return img;
    }

    /**
     * Null when the resource does not exist.
     */
    public static Image2 loadOptional(String path) {
        java.io.InputStream stream = dormerix.system.ResourceLoader.open(path);
        if (stream == null) {
            return null;
        }
        try {
            return new Image2(Image.createImage(stream));
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /**
     * Example: a 40 px image at scale 0.3 becomes 12 px.
     */
    public static Image2 loadGameImage(String path) {
        Image2 img = loadImage(path);
        float scale = dormerix.game.GameState.scale;
        int width = Math.max(1, (int) (img.getWidth() * scale));
        int height = Math.max(1, (int) (img.getHeight() * scale));
        Image scaled = DrawUtil.scaleImage(img.image, width, height);
        if (scaled != null) {
            img.image = scaled;
        }
        return img;
    }
}
