package dormerix.core;

import dormerix.game.GameState;
import dormerix.game.ScoreKeeper;
import dormerix.game.TileMap;
import dormerix.menu.Engine;
import dormerix.screens.MainMenuScreen;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

/**
 * The screen, the keys, the fonts, the strings and the music, shared by every part of the game.
 */
public final class Display {
    public static int width = 240;
    public static int height = 320;
    /**
     * 3 while the menus show, 4 while a game runs.
     */
    public static int state = 3;
    /**
     * Frames drawn in the last second, counted by the frame loop.
     */
    public static int fps = 0;
    public static boolean softKeys = true;
    public static int leftCommand = -6;
    public static int rightCommand = -7;
    /**
     * Font 0 draws in the colour set last; font 1, white, for text over dark bands.
     */
    public static GameFont font = new GameFont(Font.getDefaultFont(), -1);
    public static GameFont textFont = new GameFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM), 0xFFFFFF);
    public static Strings strings = Strings.load("/strings.txt");
    public static Music music = new Music();

    private static final TileMap tileMap = new TileMap();
    private static boolean upHeld = false;
    private static boolean downHeld = false;

    public static GameFont getFont(int id) {
        return id == 1 ? textFont : font;
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * The game action of a phone key (Canvas.UP, Canvas.FIRE, ...); 0 for the number keys and the
     * ids that buttons report.
     */
    public static int gameAction(int keyCode) {
        return keyCode < 0 ? dormerix.system.Application.canvas.getGameAction(keyCode) : 0;
    }

    /**
     * Called by the frame loop for every key press and release.
     */
    public static void setKeyHeld(int keyCode, boolean down) {
        int action = gameAction(keyCode);
        if (action == Canvas.UP) {
            upHeld = down;
        } else if (action == Canvas.DOWN) {
            downHeld = down;
        }
    }

    public static boolean isUpKeyHeld() {
        return upHeld;
    }

    public static boolean isDownKeyHeld() {
        return downHeld;
    }

    /**
     * Forgets the keys held before a game starts.
     */
    public static void reset() {
        upHeld = false;
        downHeld = false;
    }

    /**
     * The game's music starts with the game.
     */
    public static void begin() {
        music.play("/galaxy_3.mid");
    }

    public static void resetGame() {
        GameState.running = false;
        GameState.paused = false;
        ScoreKeeper.reset();
    }

    /**
     * Ends the program: the MIDlet saves its stores and is destroyed.
     */
    public static void exitApp() {
        dormerix.system.Application.quit();
    }

    public static void showMainMenu() {
        state = 3;
        Engine.show(new MainMenuScreen());
        music.play("/galaxy_3.mid");
    }

    public static TileMap getTileMap() {
        return tileMap;
    }
}
