/*
 * Runs the first start: it creates the full-screen canvas and makes it current, records its size,
 * loads achievements, career and /game.dat, shows the main menu and starts the frame loop. The
 * static canvas marks a running game: the frame loop runs while it points at its own canvas, and
 * quit clears it after saving.
 */
package dormerix.system;

import dormerix.game.AchievementPopup;
import dormerix.game.AchievementStore;
import dormerix.game.CareerData;
import dormerix.game.GameDataLoader;
import dormerix.game.GameState;

import java.io.DataInputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: the program's start.
 */
public final class Application extends MIDlet {
    /**
     * Set once on the first start; also the frame loop's run flag.
     */
    public static Canvas canvas = null;
    private static Application midlet = null;

    protected void startApp() {
        // startApp runs again when the MIDlet resumes from pauseApp; everything is loaded once.
        if (canvas != null) {
            return;
        }
        midlet = this;
        GameCanvas gameCanvas = new GameCanvas();
        canvas = gameCanvas;
        javax.microedition.lcdui.Display.getDisplay(this).setCurrent(gameCanvas);
        // Read after setCurrent so that the full-screen canvas reports its drawing area;
        // ListMenu.layout reads these.
        dormerix.core.Display.width = gameCanvas.getWidth();
        dormerix.core.Display.height = gameCanvas.getHeight();
        GameState.updateScale();

        AchievementStore.load();
        AchievementPopup.load();
        CareerData.load();
        GameState.gameData = new GameDataLoader();
        // A missing or unreadable game.dat is only printed, and startup goes on to the main menu.
        try {
            GameState.gameData.load(new DataInputStream(ResourceLoader.open("/game.dat")));
        } catch (Exception e) {
            System.out.println(new StringBuffer().append("Error loading /game.dat: ").append(e).toString());
        }

        dormerix.core.Display.showMainMenu();
        // Started last, once the main menu is set, so the first frame has a screen.
        new Thread(gameCanvas).start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        AchievementStore.save();
        CareerData.save();
    }

    public static void quit() {
        // notifyDestroyed does not call destroyApp, so saving happens here first.
        midlet.destroyApp(true);
        midlet.notifyDestroyed();
        // Ends the frame loop.
        canvas = null;
    }
}
