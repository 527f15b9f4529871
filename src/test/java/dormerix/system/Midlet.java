/*
 * Helpers shared by all tests. start launches the app in a headless emulator only while
 * Application.canvas is null, so an app that has exited gets relaunched. Keys and taps are sent
 * straight to the canvas handlers on the test thread. run locks the canvas around test code, and
 * waitFor polls until the app has reached an expected state. field reads private state by
 * reflection.
 */
package dormerix.system;

import dormerix.menu.Engine;

import java.lang.reflect.Field;

/**
 * Starts the real MIDlet once per test JVM with MicroEmulator's headless runner, and works it as
 * a user does: keys through the canvas, frames from its own loop.
 */
public final class Midlet {
    /**
     * Key codes passed as-is to GameCanvas.keyPressed and keyReleased.
     */
    public static final int UP = -1;
    public static final int DOWN = -2;
    public static final int RIGHT = -4;
    public static final int FIRE = -5;
    public static final int LEFT_SOFT = -6;
    public static final int RIGHT_SOFT = -7;
    public static final int BACK = -8;

    public interface Condition {
        boolean holds();
    }

    /**
     * synchronized so that two callers cannot both see a null canvas and launch the app twice.
     */
    public static synchronized void start() {
        if (Application.canvas == null) {
            // RMS is kept in memory, and the app is loaded by the system class loader, so its
            // static fields are the same ones the tests read.
            org.microemu.app.Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system",
                    "dormerix.system.Application"});
        }
        // Waits even if the app is already running, until some engine screen exists.
        waitFor(new Condition() {
            public boolean holds() {
                return Engine.getEngine() != null;
            }
        });
    }

    /**
     * From the main menu: Play, the first level, and on once it has loaded.
     */
    public static void play() {
        run(new Runnable() {
            public void run() {
                dormerix.core.Display.showMainMenu();
            }
        });
        // FIRE twice picks Play and then the first level; the wait ends once the engine is a
        // LevelPickerScreen.
        press(FIRE, FIRE);
        waitForScreen(dormerix.screens.LevelPickerScreen.class);
    }

    public static void press(int... keyCodes) {
        GameCanvas canvas = (GameCanvas) Application.canvas;
        for (int keyCode : keyCodes) {
            // Press and release follow each other at once, with no frame between them being
            // guaranteed; use hold when the frame loop must see the key held down.
            canvas.keyPressed(keyCode);
            canvas.keyReleased(keyCode);
        }
    }

    /**
     * Holds a key down while the frame loop runs.
     */
    public static void hold(int keyCode, long millis) {
        GameCanvas canvas = (GameCanvas) Application.canvas;
        canvas.keyPressed(keyCode);
        try {
            // The length of the sleep decides how many frames run with the key down.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        canvas.keyReleased(keyCode);
    }

    public static void pointer(int x, int y) {
        GameCanvas canvas = (GameCanvas) Application.canvas;
        canvas.pointerPressed(x, y);
        canvas.pointerReleased(x, y);
    }

    /**
     * Runs the action between two frames.
     */
    public static void run(Runnable action) {
        // The action holds the canvas's monitor while it runs; any exception it throws passes
        // through to the test.
        synchronized (Application.canvas) {
            action.run();
        }
    }

    public static void waitFor(Condition condition) {
        // Gives up after 20 seconds, checking every 20 ms.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void waitForScreen(final Class screen) {
        waitFor(new Condition() {
            public boolean holds() {
                // isInstance is false for null, so the wait also covers moments with no engine at
                // all.
                return screen.isInstance(Engine.getEngine());
            }
        });
    }

    /**
     * A private field of an object, or a static one of a class.
     */
    public static Object field(Object target, String name) {
        try {
            // With a Class as target the field is looked up as a static one, and get is passed
            // null.
            Class type = target instanceof Class ? (Class) target : target.getClass();
            while (true) {
                try {
                    Field field = type.getDeclaredField(name);
                    field.setAccessible(true);
                    return field.get(target instanceof Class ? null : target);
                } catch (NoSuchFieldException e) {
                    // getDeclaredField sees only a class's own fields, so the search climbs the
                    // superclasses; an inherited field such as a parent screen's "items" is still
                    // found.
                    type = type.getSuperclass();
                    if (type == null) {
                        // No class in the chain declares the name, so the test fails with that
                        // name.
                        throw new AssertionError(name);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
