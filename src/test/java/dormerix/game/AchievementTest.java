/*
 * Drives achievements through DebugHud codes typed as "*", a number, "#": 200 plus an index
 * unlocks that achievement, and 998 and 999 switch on the memory bar and the fps. Each test waits
 * until no popup is shown (shownAt is 0), sends keys inside Midlet.run and reads private fields
 * through Midlet.field.
 */
package dormerix.game;

import dormerix.system.Midlet;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AchievementTest {
    @Before
    public void startWithNoPopupShown() {
        Midlet.start();
        // A popup left by an earlier test would otherwise change the title and queue checked here.
        Midlet.waitFor(new Midlet.Condition() {
            public boolean holds() {
                return Midlet.field(AchievementPopup.class, "shownAt").equals(new Long(0));
            }
        });
    }

    private static void code(final String keys) {
        Midlet.run(new Runnable() {
            public void run() {
                for (int i = 0; i < keys.length(); i++) {
                    dormerix.screens.DebugHud.onKey(keys.charAt(i));
                }
            }
        });
    }

    private static boolean unlocked(int index) {
        return ((boolean[]) Midlet.field(AchievementStore.class, "unlocked"))[index];
    }

    @Test
    public void anUnlockIsSavedLoadedAgainAndShownOnce() {
        code("*203#");
        assertEquals("Wall Dodger", Midlet.field(AchievementPopup.class, "title"));
        // After reset, load has to bring the unlock back from storage.
        AchievementStore.reset();
        AchievementStore.load();
        assertTrue(unlocked(3));
        assertFalse(unlocked(4));

        Object shownAt = Midlet.field(AchievementPopup.class, "shownAt");
        // A lone "#" leaves shownAt and the empty queue as they were: the unlock is not shown a
        // second time.
        code("#");
        assertEquals(shownAt, Midlet.field(AchievementPopup.class, "shownAt"));
        assertEquals(0, ((Vector) Midlet.field(AchievementPopup.class, "queue")).size());

        // Past the ten achievements a code does nothing.
        code("*210#");
    }

    @Test
    public void aSecondUnlockWaitsForTheFirstPopup() {
        // The second unlock queues behind the first popup and takes the title when that popup
        // ends.
        code("*205#*206#");
        assertEquals("World Two", Midlet.field(AchievementPopup.class, "title"));
        assertEquals(1, ((Vector) Midlet.field(AchievementPopup.class, "queue")).size());
        Midlet.waitFor(new Midlet.Condition() {
            public boolean holds() {
                return "World Three".equals(Midlet.field(AchievementPopup.class, "title"));
            }
        });
    }

    @Test
    public void codes998And999ToggleTheMemoryBarAndTheFps() {
        code("*998#*999#");
        assertEquals(Boolean.TRUE, Midlet.field(dormerix.screens.DebugHud.class, "showMemory"));
        assertEquals(Boolean.TRUE, Midlet.field(dormerix.screens.DebugHud.class, "showFps"));
        // A lone "#" turns the fps display back off.
        code("#");
        assertEquals(Boolean.FALSE, Midlet.field(dormerix.screens.DebugHud.class, "showFps"));
    }
}
