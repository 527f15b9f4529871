/*
 * Static menu images shared by every screen, each loaded through ImageLoader when the class is
 * first initialized, that is on the first use of any of them. Screens hand the normal and pressed
 * pairs to setSoftKeys; the back pair serves as the right soft key of list screens.
 */
package dormerix.system;

import dormerix.graphics.Image2;
import dormerix.graphics.ImageLoader;

/**
 * The buttons and soft keys every screen shares, loaded on first use.
 */
public final class Images {
    public static Image2 backNormal = ImageLoader.loadImage("/menu/back.png");
    public static Image2 backPressed = ImageLoader.loadImage("/menu/back_pressed.png");
    public static Image2 leftNormal = ImageLoader.loadImage("/menu/left.png");
    public static Image2 leftPressed = ImageLoader.loadImage("/menu/left_pressed.png");
    public static Image2 rightNormal = ImageLoader.loadImage("/menu/right.png");
    public static Image2 rightPressed = ImageLoader.loadImage("/menu/right_pressed.png");
    public static Image2 selectNormal = ImageLoader.loadImage("/menu/select.png");
    /**
     * Next and retry have one image each, with no pressed state.
     */
    public static Image2 nextImage = ImageLoader.loadImage("/menu/next.png");
    public static Image2 retryImage = ImageLoader.loadImage("/menu/retry.png");
    public static Image2 softLeftNormal = ImageLoader.loadImage("/menu/soft_left.png");
    public static Image2 softLeftPressed = ImageLoader.loadImage("/menu/soft_left_pressed.png");
    public static Image2 softRightNormal = ImageLoader.loadImage("/menu/soft_right.png");
    public static Image2 softRightPressed = ImageLoader.loadImage("/menu/soft_right_pressed.png");
}
