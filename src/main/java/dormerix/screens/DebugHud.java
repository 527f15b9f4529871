/*
 * Builds a three-digit code from the number keys in static fields. '#' acts on that code and '*'
 * clears it. Some codes set the showFps and showMemory flags, which draw reads to decide whether
 * to paint the FPS text and the memory bar. All state is static, so every caller shares one code
 * and one set of flags.
 */
package dormerix.screens;

/**
 * Debug HUD overlay—FPS, memory bar, and cheat input.
 */
public final class DebugHud {

    /**
     * Counts the digits entered so far, from 0 to 3.
     */
    private static int digitCount = 0;
    private static boolean showFps = false;
    private static boolean showMemory = false;
    private static int enteredNumber = 0;

    /** Handle debug key presses ('*' resets the entered code, '#' runs it). */
    public static void onKey(int key) {
        switch (key) {
            // Codes 100, 101, 103 and 104 do nothing; 200 to 209 unlock achievements 0
            // to 9; 998 toggles the memory bar; 999 toggles FPS. The code stays set, so a second
            // '#' toggles again.
            case javax.microedition.lcdui.Canvas.KEY_POUND:
                if (enteredNumber != 100 && enteredNumber != 101
                    && enteredNumber != 103 && enteredNumber != 104) {
                    if (enteredNumber >= 200 && enteredNumber <= 209) {
                        dormerix.game.AchievementStore.unlock(enteredNumber - 200);
                    } else if (enteredNumber == 998) {
                        showMemory = !showMemory;
                    } else if (enteredNumber == 999) {
                        showFps = !showFps;
                    }
                }
                break;

            case javax.microedition.lcdui.Canvas.KEY_STAR:
                enteredNumber = 0;
                digitCount = 0;
                break;

            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
                int digit = key - '0';
                // A fourth digit starts a new code, so entering 2, 0, 3 and then 5 leaves the code
                // at 500.
                if (digitCount == 3) {
                    enteredNumber = 0;
                    digitCount = 0;
                }
                // Digits fill the hundreds, then the tens, then the units, so 9, 9, 8 gives 998. A
                // short entry leaves the lower places at zero: pressing 2 and then '#' acts on
                // code 200 and unlocks achievement 0.
                if (digitCount == 0) enteredNumber += digit * 100;
                if (digitCount == 1) enteredNumber += digit * 10;
                if (digitCount == 2) enteredNumber += digit;
                digitCount++;
                break;
        }
    }

    /** Draw the debug HUD overlay. */
    public static void draw() {
        // The FPS line is anchored to the bottom-left corner of the screen.
        if (showFps) {
            dormerix.graphics.DrawUtil.setColor(16740464);
            dormerix.core.TextRenderer.drawText(
                dormerix.core.Display.font.wrap(new StringBuffer().append("FPS: ").append(dormerix.core.Display.fps).toString()),
                0,
                dormerix.core.Display.height,
                javax.microedition.lcdui.Graphics.LEFT | javax.microedition.lcdui.Graphics.BOTTOM, 0
            );
        }
        if (showMemory) {
            // Both values are in KB, and memX is the used share of the screen width. With a total
            // of 1000 and 250 free, 0.75 of a 240 px width gives 180 px.
            long freeMem  = Runtime.getRuntime().freeMemory() / 1024L;
            long totalMem = Runtime.getRuntime().totalMemory() / 1024L;
            int memX = (int)((1.0F - (float)freeMem / (float)totalMem) * (float)dormerix.core.Display.width);
            // An 8 px strip across the top is painted in one color for its full width, and the
            // used part is then painted over it from the left in a second color.
            dormerix.graphics.DrawUtil.setColor(4255808);
            dormerix.graphics.DrawUtil.fillRect(0, 0, dormerix.core.Display.width, 8);
            dormerix.graphics.DrawUtil.setColor(16728128);
            dormerix.graphics.DrawUtil.fillRect(0, 0, memX, 8);
        }
    }
}
