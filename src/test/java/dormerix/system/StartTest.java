/*
 * Checks that after Midlet.start the current screen is the main menu and GameState.gameData has
 * been set.
 */
package dormerix.system;

import dormerix.game.GameState;
import dormerix.menu.Engine;
import dormerix.screens.MainMenuScreen;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest {
    @Test
    public void theMidletStartsOnTheMainMenu() {
        Midlet.start();
        assertTrue(Engine.getEngine() instanceof MainMenuScreen);
        assertNotNull(GameState.gameData);
    }
}
