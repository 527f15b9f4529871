package dormerix.system;

import dormerix.menu.Engine;
import dormerix.screens.ExitConfirmScreen;
import dormerix.screens.MainMenuScreen;

import org.junit.Test;

import static dormerix.system.Midlet.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ExitTest {
    @Test
    public void exitAsksFirstThenSavesTheStoresAndEnds() {
        Midlet.start();
        press(UP, FIRE);
        assertTrue(Engine.getEngine() instanceof ExitConfirmScreen);
        press(RIGHT_SOFT);
        assertTrue(Engine.getEngine() instanceof MainMenuScreen);
        press(UP, FIRE, LEFT_SOFT);
        assertNull(Application.canvas);
        assertNotNull(RecordStore.open("Career"));
        assertNotNull(RecordStore.open("Achievements"));
    }
}
