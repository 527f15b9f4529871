package dormerix.core;

/**
 * The animation clock of the object being loaded: how many frames it has and the one it shows.
 */
public final class Timer {
    static int frames = 1;
    static int frame = 0;

    public static void setFrames(int count) {
        frames = count;
    }

    public static void reset() {
        frame = 0;
    }
}
