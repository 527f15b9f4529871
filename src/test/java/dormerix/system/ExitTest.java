/*
 * Exits through the confirmation dialog: it checks that long dialog text scrolls with the keys,
 * that cancelling returns to the main menu, and that accepting ends the app. It also checks that
 * both record stores can still be opened afterwards. Ending the app clears Application.canvas, so
 * a later Midlet.start launches it again.
 */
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
        final ExitConfirmScreen dialog = (ExitConfirmScreen) Engine.getEngine();
        // A text longer than the panel scrolls with the keys, though the dialog has no scroll
        // buttons.
        run(new Runnable() {
            public void run() {
                dialog.setText("Do you really want to exit?+++++++++++++++++++++++++The end.");
            }
        });
        // Holding UP first, then DOWN for longer, must still leave the text scrolled up; so DOWN
        // moves it and UP does not undo that.
        hold(UP, 200);
        hold(DOWN, 300);
        assertTrue(((Float) field(dialog, "scrollOffset")).floatValue() < 0);
        press(RIGHT_SOFT);
        assertTrue(Engine.getEngine() instanceof MainMenuScreen);
        // UP and FIRE reopen the dialog, and LEFT_SOFT accepts it.
        press(UP, FIRE, LEFT_SOFT);
        assertNull(Application.canvas);
        assertNotNull(RecordStore.open("Career"));
        assertNotNull(RecordStore.open("Achievements"));
    }
}
