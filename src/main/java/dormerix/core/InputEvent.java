package dormerix.core;

/**
 * A key press or release: the key code, or the id of the button that reports it.
 */
public final class InputEvent {
    public int id;
    public boolean pressed;

    public InputEvent(int id, boolean pressed) {
        this.id = id;
        this.pressed = pressed;
    }
}
