/*
 * Shows a dialog whose text is the localized title, version and credits, with a back key only on
 * the right. The back key closes the dialog by setting closed, but only when a parent Engine was
 * given to the constructor.
 */
package dormerix.screens;

/**
 * Credits screen showing title, version and credits text.
 * Extends Dialog with a back soft key on the right, none on the left.
 */
public final class CreditsScreen extends Dialog {

    /**
     * The dialog is inset by Layout.marginX on each side, so a Display.width of 240 with a marginX
     * of 10 gives a width of 220.
     */
    public CreditsScreen(boolean firstFlag, int value, boolean secondFlag, dormerix.menu.Engine parent) {
        super(
            dormerix.system.Layout.marginX,
            dormerix.system.Layout.topY,
            dormerix.core.Display.width - 2 * dormerix.system.Layout.marginX,
            dormerix.system.Layout.panelHeight,
            true,
            0,
            false,
            parent
        );
        this.hasTitle = false;
        resetScroll();

        String title = dormerix.core.Display.strings.get(dormerix.system.Localization.current, "GAME_TITLE") + '\u00ff';
        title += dormerix.core.Display.strings.get(dormerix.system.Localization.current, "GAME_VERSION") + '\u00ff';
        title += dormerix.core.Display.strings.get(dormerix.system.Localization.current, "TID_CREDITS_TEXT");
        setText(title);

        setSoftKeys(null, null,
            dormerix.system.Images.backNormal, dormerix.system.Images.backPressed);
    }

    /**
     * Without a parent, nothing is closed and false leaves the key unhandled.
     */
    public final boolean onRightSoftKey() {
        if (parent != null) {
            closed = true;
            return true;
        }
        return false;
    }

    /**
     * The left key is never handled because this dialog has no left soft key.
     */
    public final boolean onLeftSoftKey() {
        return false;
    }
}
