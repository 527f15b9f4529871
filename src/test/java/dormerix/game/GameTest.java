/*
 * Plays through Midlet: the snake turning and a run ending on a wall, an item scoring and growing
 * the snake, and a score of 100 being saved and opening the next level. Changes to the running
 * game go through Midlet.run, and checks on it wait with waitFor or waitForScreen while frames go
 * on.
 */
package dormerix.game;

import dormerix.core.Display;
import dormerix.menu.Engine;
import dormerix.screens.LevelIntroScreen;
import dormerix.screens.LoadingScreen;
import dormerix.screens.ResultScreen;
import dormerix.system.Midlet;
import dormerix.system.RecordStore;

import java.io.DataInputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;

import static dormerix.system.Midlet.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GameTest {
    @Before
    public void startTheMidlet() {
        Midlet.start();
    }

    @Test
    public void theSnakeTurnsAndARunEndsOnAWallWithTheResult() {
        // play starts level 1-1, with the point (60, 580) clear of walls.
        Midlet.play();
        assertEquals(1, GameState.world);
        assertEquals(1, GameState.level);
        assertFalse(TileMap.collides(60, 580, 10));
        // Key 4 turns left while held, then the snake goes straight on.
        Midlet.hold('4', 300);
        float heading = ((Float) field(GameState.snake, "heading")).floatValue();
        // Holding 4 turns the heading past 60, and turn is back to 0 once the key is up.
        assertTrue(heading > 60);
        assertEquals(0, field(GameState.snake, "turn"));
        run(new Runnable() {
            public void run() {
                // Into the left border wall.
                GameState.snake.x = 12;
                GameState.snake.y = 200;
            }
        });
        waitForScreen(ResultScreen.class);
        assertEquals(3, Display.state);
    }

    @Test
    public void anItemReachedScoresGrowsTheSnakeAndMovesOn() {
        Midlet.play();
        run(new Runnable() {
            public void run() {
                // Putting the item on the snake's position makes it collected: 10 points, length
                // 3, and the item moves to a free spot.
                CollectibleSpawner.itemX = GameState.snake.x;
                CollectibleSpawner.itemY = GameState.snake.y;
            }
        });
        waitFor(new Condition() {
            public boolean holds() {
                return ScoreKeeper.points == 10;
            }
        });
        assertEquals("10", ScoreKeeper.pointsText);
        assertEquals(3, field(GameState.snake, "length"));
        assertFalse(TileMap.collides(CollectibleSpawner.itemX, CollectibleSpawner.itemY, 10));
    }

    @Test
    public void aBestOf100IsKeptAndOpensTheNextLevel() throws IOException {
        run(new Runnable() {
            public void run() {
                GameState.world = 1;
                GameState.level = 1;
                ScoreKeeper.points = 100;
                // Result of 100 for 1-1, whose slot is 0; the best score for slot 0 becomes 100
                // and the career 1, saved in the record as career then score.
                Engine.setScreen(new ResultScreen());
            }
        });
        assertEquals(100, CareerData.getRecordScore(0));
        assertEquals(1, CareerData.getCareer());
        DataInputStream saved = RecordStore.open("Career").openInput();
        assertEquals(1, saved.readInt());
        assertEquals(100, saved.readInt());

        // The left key goes on to the next level.
        press(LEFT_SOFT);
        assertTrue(Engine.getEngine() instanceof LoadingScreen);
        assertEquals(2, GameState.level);

        // In the list, level 2 is open and level 3 is still locked.
        run(new Runnable() {
            public void run() {
                Engine.setScreen(new LevelIntroScreen(0));
            }
        });
        // Two downs select the third item, level 3, which is locked, so fire leaves the list
        // shown; up then selects level 2, open at career 1, and fire loads it.
        press(DOWN, DOWN, FIRE);
        assertTrue(Engine.getEngine() instanceof LevelIntroScreen);
        press(UP, FIRE);
        assertTrue(Engine.getEngine() instanceof LoadingScreen);
        assertEquals(2, GameState.level);
    }
}
