/*
 * Drives the running app from its main menu into the help, credits and language screens, pressing
 * keys and tapping buttons as a user would. It checks each screen's private state through
 * Midlet.field. Every test shares one app instance, so the setup resets the language to index 0
 * and reshows the main menu before each one. It does this inside Midlet.run so the change does not
 * land in the middle of a frame.
 */
package dormerix.screens;

import dormerix.core.Display;
import dormerix.menu.Engine;
import dormerix.system.Localization;
import dormerix.system.Midlet;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import static dormerix.system.Midlet.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MenuScreensTest {
    @Before
    public void backToTheMainMenu() {
        Midlet.start();
        Midlet.run(new Runnable() {
            public void run() {
                Localization.current = 0;
                Display.showMainMenu();
            }
        });
    }

    @Test
    public void helpTurnsItsPagesBothWaysAndReturns() {
        // Two steps down from where showMainMenu leaves the selection, then FIRE, must open the
        // help screen, or the cast below fails.
        press(DOWN, DOWN, FIRE);
        HelpScreen help = (HelpScreen) Engine.getEngine();
        press(RIGHT);
        // "page" is private, so it is read by reflection and comes back boxed. One RIGHT turns
        // from page 0 to page 1.
        assertEquals(1, field(help, "page"));
        // The left arrow button, pressed with the pointer, turns back; page 0 wraps to 1.
        dormerix.menu.MenuButton left = help.findButton(100);
        // Tapping one pixel in from the button's corner lands inside its area; the press and
        // release both go to the same point.
        Midlet.pointer(left.posX + 1, left.posY + 1);
        assertEquals(0, field(help, "page"));
        Midlet.pointer(left.posX + 1, left.posY + 1);
        assertEquals(1, field(help, "page"));
        // RIGHT_SOFT leaves help for the main menu.
        press(RIGHT_SOFT);
        assertTrue(Engine.getEngine() instanceof MainMenuScreen);
    }

    @Test
    public void creditsScrollWhenTheyOverflowAndReturnToTheirParent() {
        Engine menu = Engine.getEngine();
        press(UP, UP, FIRE);
        CreditsScreen credits = (CreditsScreen) Engine.getEngine();
        // The check needs the credits to overflow, or the scroll check below would have nothing to
        // show.
        assertTrue(credits.overflowing);
        Vector lines = (Vector) field(credits, "items");
        assertEquals("Dormerix", lines.elementAt(0));
        assertEquals("Version 1.0", lines.elementAt(1));
        // Holding the key across several frames lets the loop move the text; a negative offset
        // means it has moved up.
        hold(DOWN, 300);
        assertTrue(((Float) field(credits, "scrollOffset")).floatValue() < 0);
        press(RIGHT_SOFT);
        // assertSame proves the very same menu object comes back, not a newly built one.
        assertSame(menu, Engine.getEngine());
    }

    @Test
    public void theLanguagePickedChangesTheMainMenu() {
        press(DOWN, FIRE);
        assertTrue(Engine.getEngine() instanceof Localization);
        // DOWN then LEFT_SOFT picks the second language, index 1. The switch lands a little later,
        // hence the wait for the menu.
        press(DOWN, LEFT_SOFT);
        waitForScreen(MainMenuScreen.class);
        assertEquals(1, Localization.current);
        assertEquals("Spielen", ((Vector) field(Engine.getEngine(), "items")).elementAt(0));
    }
}
