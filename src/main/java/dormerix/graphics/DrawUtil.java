/*
 * Wraps one MIDP Graphics object behind static helpers, and every draw and clip call goes to that
 * object. setGraphics must run before any drawing call. flush asks the application's GameCanvas to
 * flush its buffer. drawImageRotated draws a whole image at a right-angle rotation, swapping
 * coordinates first when mirrored is set. scaleImage builds a resized copy by bilinear sampling in
 * 12-bit fixed point.
 */
package dormerix.graphics;

import dormerix.system.Application;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class DrawUtil {
    /**
     * Read only by drawImageRotated; every other drawing call ignores it.
     */
    public static boolean mirrored = false;

    private static Graphics graphics = null;

    public static void setGraphics(Graphics graphics) {
        DrawUtil.graphics = graphics;
    }

    public static void flush() {
        ((dormerix.system.GameCanvas) Application.canvas).flushBuffer();
    }

    public static void clearScreen(int color) {
        graphics.setColor(color);
        graphics.fillRect(0, 0, dormerix.core.Display.width, dormerix.core.Display.height);
    }

    public static void setColor(int color) {
        graphics.setColor(color);
    }

    public static void fillRect(int x, int y, int width, int height) {
        graphics.fillRect(x, y, width, height);
    }

    public static void fillColorRect(int color, int x, int y, int width, int height) {
        graphics.setColor(color);
        graphics.fillRect(x, y, width, height);
    }

    public static void setClip(int x, int y, int width, int height) {
        graphics.setClip(x, y, width, height);
    }

    /**
     * A negative color draws in the current colour. The font stays set after the call.
     */
    public static void drawString(String text, int x, int y, int anchor, javax.microedition.lcdui.Font font, int color) {
        // A font of its own colour leaves the colour set last as it was.
        int previous = graphics.getColor();
        graphics.setFont(font);
        if (color >= 0) {
            graphics.setColor(color);
        }
        graphics.drawString(text, x, y, anchor);
        graphics.setColor(previous);
    }

    public static void drawImage(Image2 img, int x, int y, int anchor) {
        graphics.drawImage(img.image, x, y, anchor);
    }

    public static void drawImageRegion(Image2 img, int srcX, int srcY, int srcWidth, int srcHeight, int transform, int x, int y, int anchor) {
        graphics.drawRegion(img.image, srcX, srcY, srcWidth, srcHeight, transform, x, y, anchor);
    }

    /**
     * An anchor of 0 is taken by MIDP as TOP | LEFT, so x and y place the top-left corner of the
     * rotated image.
     */
    public static void drawImageRotated(Image2 img, float x, float y, float width, float height, float offsetX, float offsetY, float uvScaleX, float rotation) {
        if (img == null) {
            return;
        }

        // Example: Display.width 480, y 100 and offsetX 40 put x at 340, and y takes the old x.
        if (mirrored) {
            float temp = x;
            x = dormerix.core.Display.width - y - offsetX;
            y = temp;
        }

        // u1 and v1 are 0, so the source region is the full image.
        float u1 = img.getWidth() * 0;
        float u2 = img.getWidth() - u1;
        float v1 = img.getHeight() * 0;
        float v2 = img.getHeight() - v1;

        // Only right-angle rotations are drawn
        if (rotation == 0) {
            graphics.drawRegion(img.image, (int) u1, (int) v1, (int) u2, (int) v2, Sprite.TRANS_NONE, (int) x, (int) y, 0);
        } else if (rotation == 90) {
            // Any other angle draws nothing.
            graphics.drawRegion(img.image, (int) u1, (int) v1, (int) u2, (int) v2, Sprite.TRANS_ROT90, (int) x, (int) y, 0);
        } else if (rotation == 180) {
            graphics.drawRegion(img.image, (int) u1, (int) v1, (int) u2, (int) v2, Sprite.TRANS_ROT180, (int) x, (int) y, 0);
        } else if (rotation == 270) {
            graphics.drawRegion(img.image, (int) u1, (int) v1, (int) u2, (int) v2, Sprite.TRANS_ROT270, (int) x, (int) y, 0);
        }
    }

    /**
     * Returns the image itself when the size already matches, and null when its pixels cannot be
     * read.
     */
    public static Image scaleImage(Image image, int width, int height) {
        return scaleImageFiltered(image, width, height, true);
    }

    private static Image scaleImageFiltered(Image image, int width, int height, boolean filter) {
        int pixels[] = new int[width * height];
        int argb[] = new int[image.getWidth() * image.getHeight()];

        if (image.getWidth() == width && image.getHeight() == height) {
            return image;
        }
        try {
            image.getRGB(argb, 0, image.getWidth(), 0, 0,
                    image.getWidth(), image.getHeight());
        } catch (Exception e) {
            return null;
        }
        int srcWidth = image.getWidth();
        int srcHeight = image.getHeight();
        int newHeight = height;
        int newWidth = width;
        int[] newPixels = pixels;
        int[] oldPixels = argb;
        // source step per destination pixel, fixed point with 12 fraction bits
        long dxu = srcWidth * 4096 / newWidth;
        long dxv = srcHeight * 4096 / newHeight;
        for (int i = 0; i < newWidth; i++) {
            for (int j = 0; j < newHeight; j++) {
                long u = i * dxu;
                long v = j * dxv;
                // ui and vi keep the whole part of u and v, still in 12-bit form, and fu and fv
                // keep the fraction. Example: with dxu 6144 (1.5), i 1 gives ui 4096, fu 2048 and
                // ifu 2048, an even split between source columns 1 and 2.
                long ui = u / 4096L << 12;
                long vi = v / 4096L << 12;
                long fu = u - ui;
                long fv = v - vi;
                long ifu = 4096L - fu;
                long ifv = 4096L - fv;
                long utemp;
                // At the last column or row the neighbour is the pixel itself, so the index never
                // runs past the edge.
                if (ui + 4096L >= srcWidth * 4096) {
                    utemp = ui;
                } else {
                    utemp = ui + 4096L;
                }
                long vtemp;
                if (vi + 4096L >= srcHeight * 4096) {
                    vtemp = vi;
                } else {
                    vtemp = vi + 4096L;
                }
                // Since ui and vi are multiples of 4096, this index is column + row * srcWidth.
                // Each of the three low bytes is blended on its own and put back at the same
                // shift.
                long aR = oldPixels[(int) ((ui + vi * srcWidth) / 4096L)] & 0xff;
                long aG = oldPixels[(int) ((ui + vi * srcWidth) / 4096L)] >> 8 & 0xff;
                long aB = oldPixels[(int) ((ui + vi * srcWidth) / 4096L)] >> 16 & 0xff;
                long a = oldPixels[(int) ((ui + vi * srcWidth) / 4096L)] >> 24;
                long bR = oldPixels[(int) (utemp + vi * srcWidth) / 4096] & 0xff;
                long bG = oldPixels[(int) (utemp + vi * srcWidth) / 4096] >> 8 & 0xff;
                long bB = oldPixels[(int) (utemp + vi * srcWidth) / 4096] >> 16 & 0xff;
                long dR = oldPixels[(int) (utemp + vtemp * srcWidth) / 4096] & 0xff;
                long dG = oldPixels[(int) (utemp + vtemp * srcWidth) / 4096] >> 8 & 0xff;
                long dB = oldPixels[(int) (utemp + vtemp * srcWidth) / 4096] >> 16 & 0xff;
                long cR = oldPixels[(int) (ui + vtemp * srcWidth) / 4096] & 0xff;
                long cG = oldPixels[(int) (ui + vtemp * srcWidth) / 4096] >> 8 & 0xff;
                long cB = oldPixels[(int) (ui + vtemp * srcWidth) / 4096] >> 16 & 0xff;
                // bilinear blend of each channel, alpha taken from the nearest pixel
                newPixels[i + j * newWidth] = (int) (((aR * ifu + bR * fu) / 4096L * ifv + (cR * ifu + dR * fu) / 4096L * fv)
                        / 4096L) + ((int) (((aG * ifu + bG * fu) / 4096L * ifv + (cG * ifu + dG * fu) / 4096L * fv)
                        / 4096L) << 8) + ((int) (((aB * ifu + bB * fu) / 4096L * ifv
                        + (cB * ifu + dB * fu) / 4096L * fv) / 4096L) << 16) + ((int) a << 24);
            }
        }
        // processAlpha true keeps the alpha byte of each pixel.
        return Image.createRGBImage(pixels, width, height, true);
    }
}
