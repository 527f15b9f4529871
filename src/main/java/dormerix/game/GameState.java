/*
 * Holds the static state of one play session and steps it each frame. loadGame must come first: it
 * loads images for the current world, builds stages through gameData (which must already be set),
 * clears counters and fade state, loads the level grid and spawns a fresh snake. update then
 * advances scroll, snake and collectibles by the same delta while running and not paused. It also
 * counts down a fade armed by startFade and switches to the result screen when that ends. clear
 * and draw render a frame, in that order.
 */
package dormerix.game;

import dormerix.graphics.DrawUtil;
import dormerix.menu.Engine;
import dormerix.screens.ResultScreen;

public final class GameState {
    public static int level = 1;
    public static int world = 1;

    public static GameDataLoader gameData = null;

    public static Snake snake;
    private static float offsetX = 0.0F;
    private static float offsetY = 0.0F;
    public static float scale = 1.0F;
    public static boolean paused = false;
    private static int lastDelta = 0;
    private static int totalTicks = 0;
    private static int frameCount = 0;
    public static float accumX;
    public static float accumY;
    public static boolean running = false;
    private static boolean fadeActive = false;
    private static int fadeTimer = 0;
    private static int fadeDirection = 0;
    private static dormerix.graphics.Image2 loadingImage = null;
    private static float lastValue = 0.0F;

    /**
     * level runs from 1 to 15, then wraps to 1 and world goes up. Example: world 1, level 15
     * becomes world 2, level 1. Together they pick the level and tile files.
     */
    public static void nextLevel() {
        if (level < 15) {
            level++;
        } else {
            world++;
            level = 1;
        }
    }

    public static void update(int delta) {
        if (!running) {
            return;
        }
        if (paused) {
            return;
        }

        lastDelta = delta;
        totalTicks += lastDelta;

        int step = delta;

        frameCount++;
        // accumX and accumY start each frame at zero, so anything adding to them during the steps
        // below sees only this frame's amounts.
        accumX = 0.0F;
        accumY = 0.0F;

        TileMap.scroll(step);
        snake.move(step);
        CollectibleSpawner.update(step);
        
        // running is public and may be cleared by the steps above; the fade countdown is then left
        // for a later frame.
        if (!running) {
            return;
        }

        // fadeTimer falls by each step only while it is above zero. Example: 500 with steps of 200
        // goes 300, 100, then -100, which is clamped to 0 and switches screen once. Later frames
        // skip this because fadeTimer is 0.
        if (fadeActive && fadeTimer > 0 && (fadeTimer -= step) <= 0) {
            fadeTimer = 0;
            if (fadeDirection < 0) {
                // Screen and overlay are cleared before the result screen is set, so nothing from
                // the game stays on top of it.
                Engine.setScreen(null);
                Engine.setOverlay(null);
                Engine.setScreen(new ResultScreen());
            }
        }
    }

    public static void updateScale() {
        float width = dormerix.core.Display.width;
        float scaleX = width / 480.0F;
        float scaleY = dormerix.core.Display.height / 800.0F;

        if (scaleX < scaleY) {
            scale = scaleX;
        } else {
            scale = scaleY;
        }
        // The fitted scale is overridden by a fixed one
        scale = 0.3F;
        // Centres the 480 by 800 design area on the display. Example: a 480 by 800 display at
        // scale 0.3 gives offsetX 168 and offsetY 280, which MarkerRenderer then uses as its
        // origin.
        offsetX = (width - scale * 480.0F) / 2.0F;
        offsetY = (dormerix.core.Display.height - scale * 800.0F) / 2.0F;

        MarkerRenderer.originX = offsetX;
        MarkerRenderer.originY = offsetY;
    }

    public static void loadGame() {
        dormerix.core.Log.write(16, "Load2 Start");
        MarkerRenderer.preloadImages();
        TileMap.loadTiles();
        CollectibleSpawner.loadImage();
        gameData.buildStages(512);
        totalTicks = 0;
        running = true;
        paused = false;
        frameCount = 0;

        dormerix.core.Display.reset();
        ScoreKeeper.reset();

        fadeActive = false;
        fadeTimer = 0;
        fadeDirection = 0;

        // Uses the current world and level, the same ones loadTiles used above.
        TileMap.loadLevel();

        snake = new Snake();
        snake.spawn(60.0F, 580.0F, 60.0F);
        snake.clearBody();

        CollectibleSpawner.reset();
        
        dormerix.core.Display.reset();
        dormerix.core.Display.begin();
    }

    public static void clear() {
        if (!running) {
            return;
        }

        DrawUtil.clearScreen(8947967);
    }

    public static void draw() {
        TileMap.drawBackground();
        TileMap.drawWalls();
        CollectibleSpawner.draw();
        
        snake.draw();
    }

    /**
     * Only the first call arms the 500 ms countdown; later calls do nothing until loadGame clears
     * fadeActive.
     */
    public static void startFade(boolean fadeOut) {
        if (!fadeActive) {
            fadeActive = true;
            fadeTimer = 500;
            fadeDirection = -1;
        }
    }

}
