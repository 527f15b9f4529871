package dormerix.game;

/**
 * What every object of one id shares. name and description are its two sprite files.
 */
public final class ObjectDef {
    public String name;
    public String description;
    public int kind;
    /**
     * Frames of the animation.
     */
    public int level;
    /**
     * Width and height in cells.
     */
    public int rarity;
    public int count;
    /**
     * Positive when the object is animated.
     */
    public int max;
    public float[] params = new float[5];
}
