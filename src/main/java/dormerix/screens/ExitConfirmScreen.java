package dormerix.screens;

/**
 * Exit confirmation dialog.
 * Shows "TID_SURE_EXIT" with both soft keys.
 */
public final class ExitConfirmScreen extends Dialog {

    /**
     * The panel spans the width minus marginX on each side, so width 240 with margin 10 gives 220.
     */
    public ExitConfirmScreen() {
        super(
            dormerix.system.Layout.marginX,
            dormerix.system.Layout.topY,
            dormerix.core.Display.width - 2 * dormerix.system.Layout.marginX,
            dormerix.system.Layout.panelHeight,
            false
        );
        resetScroll();

        String text = dormerix.core.Display.strings.get(dormerix.system.Localization.current, "TID_SURE_EXIT");
        setText(text);

        // Both soft keys are shown: left ends the program, right returns to the main menu.
        setSoftKeys(
            dormerix.system.Images.softLeftNormal,
            dormerix.system.Images.softLeftPressed,
            dormerix.system.Images.softRightNormal,
            dormerix.system.Images.softRightPressed
        );
    }

    /** Right soft key: back to the main menu. */
    public final boolean onRightSoftKey() {
        dormerix.menu.Engine.show(new MainMenuScreen());
        return true;
    }

    /** Left soft key: ends the program through Display.exitApp(). */
    public final boolean onLeftSoftKey() {
        dormerix.core.Display.exitApp();
        return true;
    }
}
