/*
 * Confirmation dialog for leaving the running game. Its left soft key ends the session and shows
 * the main menu. The right key is handled by Dialog.
 */
package dormerix.screens;

/**
 * Quit confirmation dialog.
 * Shows "TID_SURE_QUIT" with both soft keys.
 */
public final class QuitConfirmScreen extends Dialog {

    public QuitConfirmScreen() {
        super(
            dormerix.system.Layout.marginX,
            dormerix.system.Layout.topY,
            dormerix.core.Display.width - 2 * dormerix.system.Layout.marginX,
            dormerix.system.Layout.panelHeight,
            false
        );
        resetScroll();
        this.hasTitle = false;

        String text = dormerix.core.Display.strings.get(dormerix.system.Localization.current, "TID_SURE_QUIT");
        setText(text);

        setSoftKeys(
            dormerix.system.Images.softLeftNormal,
            dormerix.system.Images.softLeftPressed,
            dormerix.system.Images.softRightNormal,
            dormerix.system.Images.softRightPressed
        );
    }

    /** Left soft key: ends the running game and returns to the main menu. */
    public final boolean onLeftSoftKey() {
        // Clears the shown screen and resets the state, paused and running flags before resetGame
        // and showMainMenu are called.
        dormerix.menu.Engine.show(null);
        dormerix.core.Display.state = 3;
        dormerix.game.GameState.paused = false;
        dormerix.game.GameState.running = false;
        dormerix.core.Display.resetGame();
        dormerix.core.Display.showMainMenu();
        return true;
    }
}
