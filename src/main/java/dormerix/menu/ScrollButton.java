package dormerix.menu;

import dormerix.graphics.Image2;

/**
 * The arrow of a scrolling text, which reports to the text that owns it.
 */
public class ScrollButton extends ArrowButton {
    public ScrollButton(int x, int y, Image2 normal, Image2 pressed, int id) {
        super(x, y, normal, pressed, id);
    }

    public void setOwner(Engine owner) {
        setListener(owner);
    }
}
