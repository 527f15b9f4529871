package dormerix.menu;

import dormerix.graphics.DrawUtil;
import dormerix.graphics.Image2;

import javax.microedition.lcdui.Graphics;

/**
 * A button at its top left corner (x, y). It reports a press as onKey(id, true) to its listener,
 * and a release as onKey(id, false). An inactive button is hidden, a disabled one shows its
 * disabled image; neither can be pressed.
 */
public class MenuButton extends Button {
    public int id;
    private final Image2 normalImage;
    private final Image2 pressedImage;
    private final Image2 disabledImage;
    private Engine listener = null;
    private boolean enabled = true;

    public MenuButton(int x, int y, Image2 normal, Image2 pressed, Image2 disabled, int id) {
        posX = x;
        posY = y;
        normalImage = normal;
        pressedImage = pressed;
        disabledImage = disabled;
        this.id = id;
        if (normal != null) {
            width = normal.getWidth();
            height = normal.getHeight();
        }
    }

    public void setListener(Engine listener) {
        this.listener = listener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isUsable() {
        return active && enabled;
    }

    void push(boolean down) {
        setPressed(down);
        if (listener != null) {
            listener.onKey(id, down);
        }
    }

    public void draw() {
        Image2 image = !enabled ? disabledImage : pressed ? pressedImage : normalImage;
        if (active && image != null) {
            DrawUtil.drawImage(image, posX, posY, Graphics.TOP | Graphics.LEFT);
        }
    }
}
