/*
 * Shows achievement banners one at a time on top of other drawing. show displays an index at once
 * when idle, or queues it while a banner is up. updateAndDraw, called each frame, times the
 * current banner from shownAt and draws it with its title only while fully opaque; after 2000 ms
 * it starts the next queued index or goes idle. load must run before the first draw, since it
 * fetches the banner image. All state is static, and a shownAt of zero means idle.
 */
package dormerix.game;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class AchievementPopup {
    private static Vector queue = new Vector();
    /**
     * Time the current banner started; 0 means none is shown, which both show and updateAndDraw
     * test.
     */
    private static long shownAt = 0L;
    private static float popupHeight;
    private static dormerix.graphics.Image2 image = null;
    private static String title = new String();

    public static void load() {
        shownAt = 0L;
        image = dormerix.graphics.ImageLoader.loadImage("/menu/achievement_popup.png");
        if (dormerix.core.Display.width > dormerix.core.Display.height) {
            popupHeight = 130.0F;
        } else {
            popupHeight = 680.0F;
        }

    }

    public static void updateAndDraw() {
        if (shownAt > 0L) {
            long duration;
            if ((duration = dormerix.core.Display.currentTimeMillis() - shownAt) > 2000L) {
                // Once 2000 ms pass, the next queued index is shown with a fresh start time; with
                // an empty queue the popup goes idle.
                if (queue.size() <= 0) {
                    shownAt = 0L;
                } else {
                    int index = ((Slot)queue.elementAt(0)).index;
                    queue.removeElementAt(0);
                    showNow(index);
                }
            } else {
                float alpha = 0.0F;
                // Only a fully opaque banner is drawn. At 150 ms alpha is 0.5 and nothing shows;
                // from 300 ms up to 2000 ms it is 1.
                if (duration <= 300L) {
                    alpha = (float)duration / 300.0F;
                } else if (duration <= 2500L) {
                    alpha = 1.0F;
                } else if (duration <= 2800L) {
                    alpha = 1.0F - (float)(duration - 2500L) / 300.0F;
                } else if (duration <= 3000L) {
                    alpha = 0.0F;
                }

                if (alpha == 1.0F) {
                    // Landscape puts the banner at the bottom centre with the title on its middle;
                    // portrait puts it at the left edge, vertically centred.
                    if (dormerix.core.Display.width > dormerix.core.Display.height) {
                        dormerix.graphics.DrawUtil.drawImage(image, dormerix.core.Display.width / 2, dormerix.core.Display.height, Graphics.HCENTER | Graphics.BOTTOM);
                        dormerix.core.TextRenderer.drawText(title, dormerix.core.Display.width / 2, dormerix.core.Display.height - image.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER, 0);
                    } else {
                        dormerix.graphics.DrawUtil.drawImage(image, 0, dormerix.core.Display.height / 2, Graphics.LEFT | Graphics.VCENTER);
                        dormerix.core.TextRenderer.drawText(title, image.getWidth() / 2, dormerix.core.Display.height / 2, Graphics.HCENTER | Graphics.VCENTER);
                    }
                }

            }
        }
    }

    public static void show(int index) {
        if (shownAt > 0L) {
            Slot slot = new Slot();
            slot.index = index;
            queue.addElement(slot);
        } else {
            showNow(index);
        }
    }

    private static void showNow(int index) {
        shownAt = dormerix.core.Display.currentTimeMillis();
        // Example: index 3 looks up key TID_ACHI_NAME_3 in the current language; an index of 100
        // or above keeps the previous title.
        if (index < 100) {
            title = dormerix.core.Display.strings.get(dormerix.system.Localization.current, new StringBuffer().append("TID_ACHI_NAME_").append(index).toString());
        }

    }

}
