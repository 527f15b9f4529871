package dormerix.system;

import dormerix.core.Display;
import dormerix.screens.ListMenu;

/**
 * Picks the language of every text. Closing hands over to the screen that opened it.
 */
public final class Localization extends ListMenu {
    public static int current = 0;

    public Localization() {
        for (int i = 0; i < Display.strings.count(); i++) {
            addItem(Display.strings.name(i));
        }
        setSoftKeys(Images.softLeftNormal, Images.softLeftPressed, Images.backNormal, Images.backPressed);
    }

    public void resetSelection() {
        super.resetSelection();
        selectedIndex = current;
    }

    public void onOption(int option) {
        current = option;
        closed = true;
    }

    public boolean onRightSoftKey() {
        closed = true;
        return true;
    }
}
