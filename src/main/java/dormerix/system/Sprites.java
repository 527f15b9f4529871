package dormerix.system;

import dormerix.graphics.Image2;

/**
 * The scroll buttons, loaded by Engine.loadImage(100) and (101).
 */
public final class Sprites {
    public static Image2 scrollUpNormal = null;
    public static Image2 scrollUpPressed = null;
    public static Image2 scrollDownNormal = null;
    public static Image2 scrollDownPressed = null;
}
