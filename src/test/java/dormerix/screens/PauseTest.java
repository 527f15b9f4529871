/*
 * Starts a run with Midlet.play, pauses it with RIGHT_SOFT, and checks each way out of the pause
 * menu: resume by pointer, options and back, quit with a confirmation, and BACK. The engine
 * captured before pausing lets the tests check that the same run carries on rather than a new one.
 */
package dormerix.screens;

import dormerix.game.GameState;
import dormerix.game.ScoreKeeper;
import dormerix.menu.Engine;
import dormerix.menu.MenuButton;
import dormerix.system.Localization;
import dormerix.system.Midlet;

import org.junit.Before;
import org.junit.Test;

import static dormerix.system.Midlet.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class PauseTest {
    /**
     * The game's engine as it was before pausing, compared by identity after a resume.
     */
    private Engine game;

    @Before
    public void playAndPause() {
        Midlet.start();
        Midlet.play();
        game = Engine.getEngine();
        // RIGHT_SOFT during play must both show the pause menu and set GameState.paused; the tests
        // below rely on both.
        press(RIGHT_SOFT);
        assertTrue(Engine.getEngine() instanceof PauseMenu);
        assertTrue(GameState.paused);
    }

    @Test
    public void resumeByPointerContinuesTheSameRun() {
        // The button with id 1000 is the one this test taps to resume.
        MenuButton resume = Engine.getEngine().findButton(1000);
        Midlet.pointer(resume.posX + 1, resume.posY + 1);
        assertSame(game, Engine.getEngine());
        assertFalse(GameState.paused);
    }

    @Test
    public void optionsReturnToThePauseMenu() {
        Engine pause = Engine.getEngine();
        press(DOWN, FIRE);
        assertTrue(Engine.getEngine() instanceof Localization);
        press(RIGHT_SOFT);
        assertSame(pause, Engine.getEngine());
    }

    @Test
    public void quitAsksFirstThenEndsTheGameOnTheMainMenu() {
        Engine pause = Engine.getEngine();
        // The pause menu does not wrap: up on the first item stays there.
        press(UP);
        assertEquals(0, ((PauseMenu) pause).selectedIndex);
        // Two steps down and FIRE choose quit, which asks first; RIGHT_SOFT on that dialog cancels
        // back to the same pause menu.
        press(DOWN, DOWN, FIRE);
        assertTrue(Engine.getEngine() instanceof QuitConfirmScreen);
        press(RIGHT_SOFT);
        assertSame(pause, Engine.getEngine());
        // FIRE reopens the confirmation and LEFT_SOFT accepts it, which ends the run.
        press(FIRE, LEFT_SOFT);
        assertTrue(Engine.getEngine() instanceof MainMenuScreen);
        assertFalse(GameState.running);

        // A non-zero score makes it visible that a new play starts from 0.
        ScoreKeeper.points = 30;
        Midlet.play();
        assertTrue(GameState.running);
        assertEquals(0, ScoreKeeper.points);
    }

    @Test
    public void backUnpausesTheGame() {
        // FIRE acts on the item selected at start. paused is then forced back on, so the next step
        // tests BACK by itself.
        press(FIRE);
        GameState.paused = true;
        press(BACK);
        assertFalse(GameState.paused);
    }
}
