package dormerix.game;

import java.util.Vector;

/**
 * Moves on by itself and turns while steer holds a direction. Its body follows the head's path,
 * one segment every 20 units. Hitting a blocking cell ends the run.
 */
public final class Snake {
    private static final float RADIUS = 10.0F;
    private static final float SPACING = 20.0F;
    /**
     * Units and degrees per second.
     */
    private static final float SPEED = 60.0F;
    private static final float TURN_SPEED = 180.0F;

    float x;
    float y;
    /**
     * Degrees: 0 is right, 90 is up.
     */
    private float heading;
    private int turn = 0;
    private boolean alive = true;
    private int length = 2;
    /**
     * Past head positions as float[2], newest first.
     */
    private final Vector trail = new Vector();

    public void spawn(float x, float y, float heading) {
        this.x = x;
        this.y = y;
        this.heading = heading;
        alive = true;
    }

    /**
     * Drops the body and any turn in progress: the snake starts as its head alone.
     */
    public void clearBody() {
        trail.removeAllElements();
        turn = 0;
    }

    /**
     * -1 turns left, 1 right, 0 goes straight on.
     */
    public void steer(int direction) {
        turn = direction;
    }

    void grow() {
        length++;
    }

    /**
     * delta is in milliseconds.
     */
    public void move(int delta) {
        if (!alive) {
            return;
        }
        float seconds = delta / 1000.0F;
        heading -= turn * TURN_SPEED * seconds;
        double angle = Math.toRadians(heading);
        x += (float) (Math.cos(angle) * SPEED * seconds);
        y -= (float) (Math.sin(angle) * SPEED * seconds);

        float[] last = trail.isEmpty() ? null : (float[]) trail.firstElement();
        if (last == null || (last[0] - x) * (last[0] - x) + (last[1] - y) * (last[1] - y) >= SPACING * SPACING) {
            trail.insertElementAt(new float[]{x, y}, 0);
            if (trail.size() > length) {
                trail.removeElementAt(length);
            }
        }

        if (TileMap.collides(x, y, RADIUS)) {
            alive = false;
            GameState.startFade(true);
        }
    }

    public void draw() {
        for (int i = trail.size() - 1; i >= 0; i--) {
            float[] segment = (float[]) trail.elementAt(i);
            MarkerRenderer.drawRotatedMarker(MarkerRenderer.snakeBody, segment[0], segment[1], 0);
        }
        MarkerRenderer.drawRotatedMarker(MarkerRenderer.snakeHead, x, y, 0);
    }
}
