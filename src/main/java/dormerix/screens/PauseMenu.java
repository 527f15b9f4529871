/*
 * Pause menu listing resume, options and quit, which sets GameState.paused when it is built. An
 * option runs through onOption, either from the left soft key on the selected row or from a key
 * release whose code minus 1000 gives the option. Resume restarts the music, makes sure a
 * LevelPickerScreen child exists, clears the current screen and unpauses. Options and quit make a
 * new screen current, re-attach this menu as a child of the engine, and close.
 */
package dormerix.screens;

import static dormerix.system.Images.softLeftNormal;
import static dormerix.system.Images.softLeftPressed;

import dormerix.core.Display;
import dormerix.game.GameState;
import dormerix.menu.Engine;
import dormerix.system.Localization;

public final class PauseMenu extends ListMenu {
    public PauseMenu() {
        this.hasFooter = false;
        this.wrapSelection = false;
        GameState.paused = true;

        addItem(Display.strings.get(Localization.current, "TID_RESUME"));
        addItem(Display.strings.get(Localization.current, "TID_OPTIONS"));
        addItem(Display.strings.get(Localization.current, "TID_QUIT"));

        setSoftKeys(softLeftNormal, softLeftPressed, null, null);
    }

    public final void resetSelection() {
        super.resetSelection();
        // After any reset, the first row (resume) is selected.
        this.selectedIndex = 0;
    }

    public final void layout() {
        // The list has a fixed height of 180 px and ends 35 px above the bottom, so a height of
        // 320 puts it at y 105.
        this.listHeight = 180;
        int y = Display.height - this.listHeight - 35;
        this.listX = 0;
        this.listY = y;
        this.listWidth = Display.width;
        this.contentHeight = this.listHeight;
    }

    public final void onOption(int option) {
        switch (option) {
            case 0:
                Display.music.play("/galaxy_3.mid");
                // The child is added only when none exists, so resuming twice does not stack two
                // game screens.
                if (this.getChild() == null) {
                    this.addChild(new LevelPickerScreen());
                }

                Engine.setCurrent(null);
                this.closed = true;
                GameState.paused = false;
                return;
            case 1:
                Engine.setCurrent(new Localization());
                Engine.getEngine().addChild(this);
                this.closed = true;
                return;
            case 2:
                Engine.setCurrent(new QuitConfirmScreen());
                Engine.getEngine().addChild(this);
                this.closed = true;
                return;
            default:
        }
    }

    public final boolean onKey(int keyCode, boolean isDown) {
        if (isDown) {
            return super.onKey(keyCode, isDown);
        } else {
            // Release code 1000 means resume, 1001 options and 1002 quit; any other release
            // reaches default and does nothing, but still returns true.
            this.onOption(keyCode - 1000);
            return true;
        }
    }

    public final boolean onLeftSoftKey() {
        onOption(this.selectedIndex);
        return true;
    }
}
