package dormerix.game;

import dormerix.graphics.Image2;
import dormerix.graphics.ImageLoader;

import java.util.Random;

/**
 * One item on a free cell. The snake that reaches it scores 10 points and grows, and a new item
 * appears elsewhere.
 */
public final class CollectibleSpawner {
    private static final Random random = new Random();
    private static Image2 image = null;
    static float itemX;
    static float itemY;

    public static void loadImage() {
        image = ImageLoader.loadGameImage("/gameplay/item.png");
    }

    public static void reset() {
        place();
    }

    /**
     * The centre of an inner cell that does not block, at least 80 units from the snake's head.
     */
    private static void place() {
        do {
            itemX = (1 + random.nextInt(11)) * 40;
            itemY = (1 + random.nextInt(14)) * 40;
        } while (TileMap.collides(itemX, itemY, 10.0F) || distanceSquared() < 80 * 80);
    }

    private static float distanceSquared() {
        float dx = GameState.snake.x - itemX;
        float dy = GameState.snake.y - itemY;
        return dx * dx + dy * dy;
    }

    public static void update(int delta) {
        if (distanceSquared() < 20 * 20) {
            ScoreKeeper.points += 10;
            ScoreKeeper.pointsText = String.valueOf(ScoreKeeper.points);
            GameState.snake.grow();
            place();
        }
    }

    public static void draw() {
        MarkerRenderer.drawRotatedMarker(image, itemX, itemY, 0);
    }
}
