package dormerix.system;

import dormerix.core.Display;
import dormerix.game.AchievementPopup;
import dormerix.game.GameState;
import dormerix.graphics.DrawUtil;
import dormerix.menu.Engine;
import dormerix.screens.DebugHud;
import dormerix.screens.LevelPickerScreen;

import javax.microedition.lcdui.Graphics;

/**
 * Runs the frame loop and hands keys and pointer presses to the current screen. Frames and
 * events are synchronized, so a screen never sees one in the middle of the other.
 */
public final class GameCanvas extends javax.microedition.lcdui.game.GameCanvas implements Runnable {
    private final Graphics graphics;

    public GameCanvas() {
        super(false);
        setFullScreenMode(true);
        graphics = getGraphics();
    }

    public void flushBuffer() {
        flushGraphics();
    }

    public void run() {
        long last = Display.currentTimeMillis();
        long second = last;
        int frames = 0;
        while (Application.canvas == this) {
            long now = Display.currentTimeMillis();
            // A long stall, such as loading a level, counts as one 100 ms step.
            frame((int) Math.min(now - last, 100L));
            // Outside the lock: the flush waits for the event thread, which may be waiting to
            // hand over a key. After Application.quit there is nothing to flush to.
            if (Application.canvas == this) {
                DrawUtil.flush();
            }
            last = now;
            frames++;
            if (now - second >= 1000L) {
                Display.fps = frames;
                frames = 0;
                second = now;
            }
            try {
                Thread.sleep(Math.max(5L, 33L - (Display.currentTimeMillis() - now)));
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private synchronized void frame(int delta) {
        DrawUtil.setGraphics(graphics);
        Engine.step(delta / 1000.0F);
        // A screen that closes with nothing to hand over to leaves the menus for the main menu,
        // and the loading screen (state 4) for the game it loaded.
        if (Engine.getEngine() == null) {
            if (Display.state == 4) {
                GameState.loadGame();
                Engine.setCurrent(new LevelPickerScreen());
            } else {
                Display.showMainMenu();
            }
        }
        if (Display.state == 4) {
            GameState.update(delta);
            GameState.clear();
            GameState.draw();
        }
        Engine.paintScreen();
        AchievementPopup.updateAndDraw();
        DebugHud.draw();
    }

    protected synchronized void keyPressed(int keyCode) {
        DebugHud.onKey(keyCode);
        Engine.key(keyCode, true);
    }

    protected synchronized void keyReleased(int keyCode) {
        Engine.key(keyCode, false);
    }

    protected synchronized void pointerPressed(int x, int y) {
        Engine.pointer(x, y, true);
    }

    protected synchronized void pointerReleased(int x, int y) {
        Engine.pointer(x, y, false);
    }
}
