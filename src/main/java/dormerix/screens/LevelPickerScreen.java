package dormerix.screens;

/**
 * In-game screen: the arrow buttons and keys 4/6 steer the snake by -1/+1,
 * the right soft key opens the pause menu.
 */
public final class LevelPickerScreen extends dormerix.menu.Engine {

    public LevelPickerScreen() {
        transparent = false;
        setSoftKeys(null, null,
            dormerix.system.Images.selectNormal, dormerix.system.Images.selectNormal);

        // Both arrows sit at 90% of the height; with a 20 px arrow, left is at x 10 and right at x
        // 40.
        int x = 2 * dormerix.system.Images.rightNormal.getWidth();
        int y = 9 * dormerix.core.Display.height / 10
            - dormerix.system.Images.rightNormal.getHeight() / 2;

        // Right arrow
        dormerix.menu.MenuButton btnRight = new dormerix.menu.MenuButton(x, y,
            dormerix.system.Images.rightNormal, dormerix.system.Images.rightPressed,
            dormerix.system.Images.rightNormal,
            101);
        btnRight.setListener(this);
        addButton(btnRight);

        x = dormerix.system.Images.rightNormal.getWidth() / 2;
        // Left arrow
        dormerix.menu.MenuButton btnLeft = new dormerix.menu.MenuButton(x, y,
            dormerix.system.Images.leftNormal, dormerix.system.Images.leftPressed,
            dormerix.system.Images.leftNormal,
            100);
        btnLeft.setListener(this);
        addButton(btnLeft);

        // The arrows are enabled only on devices with soft keys.
        boolean softKeys = dormerix.core.Display.softKeys;
        btnRight.setEnabled(softKeys);
        btnLeft.setEnabled(softKeys);
    }

    public final void draw() {
    }

    /**
     * Handle command/key press or release.
     */
    public final boolean onCommand(dormerix.core.InputEvent event) {
        // On release the soft keys act. Any other released key stops steering with steer(0) and
        // returns false, so handling continues.
        if (!event.pressed) {
            resetFocus();
            if (event.id == dormerix.core.Display.leftCommand) return onLeftSoftKey();
            if (event.id == dormerix.core.Display.rightCommand) return onRightSoftKey();
            return stopSteering();
        }
        // On press the soft keys go to the press handlers and all other keys to steerByKey.
        if (event.id == dormerix.core.Display.leftCommand) return onLeftCommand();
        if (event.id == dormerix.core.Display.rightCommand) return onRightCommand();
        return steerByKey(event.id);
    }

    /**
     * Keys 4 and 6 steer the snake by -1/+1.
     */
    public final boolean steerByKey(int key) {
        if (key == javax.microedition.lcdui.Canvas.KEY_NUM4) {
            dormerix.game.GameState.snake.steer(-1);
            return true;
        }
        if (key == javax.microedition.lcdui.Canvas.KEY_NUM6) {
            dormerix.game.GameState.snake.steer(1);
            return true;
        }
        return false;
    }

    /**
     * Steers the snake by 0 when a key other than a soft key is released.
     * Returns false (continue processing).
     */
    public final boolean stopSteering() {
        dormerix.game.GameState.snake.steer(0);
        return false;
    }

    /** Handle programmatic input events. */
    public final boolean onKey(int keyCode, boolean isDown) {
        // When the base class handles the key, ids 100 and 101 also steer; any other handled key
        // still returns true.
        if (super.onKey(keyCode, isDown)) {
            if (keyCode == 100) {
                dormerix.game.GameState.snake.steer(-1);
                return true;
            }
            if (keyCode == 101) {
                dormerix.game.GameState.snake.steer(1);
                return true;
            }
            return true;
        }
        // An unhandled release stops steering.
        if (!isDown) {
            resetFocus();
            dormerix.game.GameState.snake.steer(0);
        }
        return false;
    }

    /** Opens the pause menu on top of this screen. */
    public final boolean onRightSoftKey() {
        // This screen becomes the pause menu's child before closing; PauseMenu option 0 builds a
        // new one only when no child exists.
        dormerix.menu.Engine.setCurrent(new dormerix.screens.PauseMenu());
        dormerix.menu.Engine.getEngine().addChild(this);
        closed = true;
        return true;
    }

    /** Unpauses the game if it is running and paused. */
    public final boolean onBack() {
        // Always returns true, so back is consumed even when nothing changes.
        if (dormerix.game.GameState.running && dormerix.game.GameState.paused) {
            dormerix.game.GameState.paused = false;
        }
        return true;
    }

    /** Opens the pause menu on top of this screen. */
    public final void openPauseMenu() {
        dormerix.menu.Engine.setCurrent(new dormerix.screens.PauseMenu());
        dormerix.menu.Engine.getEngine().addChild(this);
        closed = true;
    }

    /** Draw the points HUD. */
    public final void drawOverlay() {
        // The points text is drawn right of centre at 90% of the height over a filled band, and
        // only while a game runs.
        if (dormerix.game.GameState.running) {
            String text = dormerix.game.ScoreKeeper.pointsText;
            dormerix.graphics.DrawUtil.fillColorRect(0, 0,
                9 * dormerix.core.Display.height / 10 - dormerix.core.Display.textFont.getHeight() / 2,
                dormerix.core.Display.width,
                dormerix.core.Display.textFont.getHeight() + dormerix.core.Display.height / 10);
            dormerix.core.Display.textFont.drawText(
                dormerix.core.Display.textFont.wrap(text),
                dormerix.core.Display.width - 5 * dormerix.system.Images.selectNormal.getWidth() / 4,
                9 * dormerix.core.Display.height / 10,
                javax.microedition.lcdui.Graphics.RIGHT | javax.microedition.lcdui.Graphics.VCENTER);
        }
    }
}
