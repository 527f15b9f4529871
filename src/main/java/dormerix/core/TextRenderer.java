package dormerix.core;

import java.util.Vector;

public final class TextRenderer {
    public static void drawText(String text, int x, int y, int anchor, int font) {
        Display.getFont(font).drawText(text, x, y, anchor);
    }

    public static void drawText(String text, int x, int y, int anchor) {
        drawText(text, x, y, anchor, 0);
    }

    /**
     * Lines of text for font 0: a new line starts at each separator and at '\u00ff', and a line
     * wider than width breaks at its last space that fits (a single word wider than width stays
     * whole).
     */
    public static Vector split(String text, String separator, int width) {
        Vector lines = new Vector();
        String rest = text.replace('\u00ff', separator.charAt(0));
        while (true) {
            int end = rest.indexOf(separator);
            String part = end < 0 ? rest : rest.substring(0, end);
            while (Display.font.stringWidth(part) > width && part.indexOf(' ') > 0) {
                int cut = part.lastIndexOf(' ');
                while (cut > 0 && Display.font.stringWidth(part.substring(0, cut)) > width) {
                    cut = part.lastIndexOf(' ', cut - 1);
                }
                if (cut <= 0) {
                    cut = part.indexOf(' ');
                }
                lines.addElement(part.substring(0, cut));
                part = part.substring(cut + 1);
            }
            lines.addElement(part);
            if (end < 0) {
                return lines;
            }
            rest = rest.substring(end + separator.length());
        }
    }
}
