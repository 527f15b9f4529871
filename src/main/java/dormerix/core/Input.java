package dormerix.core;

/**
 * The held up and down keys, as Display tracks them.
 */
public final class Input {
    public static boolean isUp() {
        return Display.isUpKeyHeld();
    }

    public static boolean isDown() {
        return Display.isDownKeyHeld();
    }
}
