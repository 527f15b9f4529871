package dormerix.menu;

import dormerix.graphics.Image2;

/**
 * A button that points one way: 1 right or up, -1 left or down.
 */
public class ArrowButton extends MenuButton {
    public float direction = 1.0F;

    public ArrowButton(int x, int y, Image2 normal, Image2 pressed, int id) {
        super(x, y, normal, pressed, normal, id);
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }
}
