/*
 * Holds the run's points and their display text; reset zeroes both.
 */
package dormerix.game;

public final class ScoreKeeper {
    public static int points = 0;
    public static String pointsText = "0";

    public static void reset() {
        points = 0;
        pointsText = "0";
    }
}
