package dormerix.core;

import dormerix.graphics.DrawUtil;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * An lcdui font drawn in its own colour, or with -1 in the colour set last.
 */
public final class GameFont {
    private final Font font;
    private final int color;

    public GameFont(Font font, int color) {
        this.font = font;
        this.color = color;
    }

    public int getHeight() {
        return font.getHeight();
    }

    /**
     * Pixels between two lines.
     */
    public int getSpacing() {
        return 2;
    }

    public int getLineHeight() {
        return getHeight() + getSpacing();
    }

    public int stringWidth(String text) {
        return font.stringWidth(text);
    }

    /**
     * The text as this font draws it; an lcdui font draws any text as it is.
     */
    public String wrap(String text) {
        return text;
    }

    /**
     * Takes the image anchors: VCENTER (2) centres the line on y, which lcdui's drawString does
     * not accept, and a missing edge defaults to TOP or LEFT.
     */
    public void drawText(String text, int x, int y, int anchor) {
        if ((anchor & Graphics.VCENTER) != 0) {
            y -= getHeight() / 2;
            anchor = anchor & ~Graphics.VCENTER | Graphics.TOP;
        }
        if ((anchor & (Graphics.TOP | Graphics.BOTTOM | Graphics.BASELINE)) == 0) {
            anchor |= Graphics.TOP;
        }
        if ((anchor & (Graphics.LEFT | Graphics.RIGHT | Graphics.HCENTER)) == 0) {
            anchor |= Graphics.LEFT;
        }
        DrawUtil.drawString(text, x, y, anchor, font, color);
    }
}
