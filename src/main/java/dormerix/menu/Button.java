package dormerix.menu;

/**
 * triggered holds while the button is pressed and active.
 */
public class Button extends Engine {
    public boolean pressed = false;
    public boolean active = true;
    public boolean triggered = false;

    public void setActive(boolean active) {
        this.active = active;
        triggered = pressed && active;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
        triggered = pressed && active;
    }
}
