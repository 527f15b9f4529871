package dormerix.game;

/**
 * What every object of one id shares.
 */
public final class ObjectDef {
    public String spritePath;
    public String secondSpritePath;
    public int mode;
    public int frames;
    /**
     * Width and height in cells.
     */
    public int sizeX;
    public int sizeY;
    /**
     * Positive when the object is animated.
     */
    public int animation;
    public float[] params = new float[5];
}
