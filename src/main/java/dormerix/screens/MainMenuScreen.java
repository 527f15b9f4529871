/*
 * Five items whose order fixes the options 0 to 4 that onOption turns into screens: play, the
 * language list, help, credits and exit confirmation. Only a left soft key image is set, so no
 * right soft key is drawn.
 */
package dormerix.screens;

import dormerix.core.Display;
import dormerix.game.CareerData;
import dormerix.menu.Engine;
import dormerix.system.Images;
import dormerix.system.Localization;

public final class MainMenuScreen extends ListMenu {
    public MainMenuScreen() {
        addItem(Display.strings.get(Localization.current, "TID_PLAY"));
        addItem(Display.strings.get(Localization.current, "TID_OPTIONS"));
        addItem(Display.strings.get(Localization.current, "TID_HELP"));
        addItem(Display.strings.get(Localization.current, "TID_CREDITS"));
        addItem(Display.strings.get(Localization.current, "TID_EXIT"));
        setSoftKeys(Images.softLeftNormal, Images.softLeftPressed, null, null);
    }

    /**
     * Play opens the world of the career's slot, 15 slots a world. The language list closes to a
     * new main menu in the language picked.
     */
    public void onOption(int option) {
        switch (option) {
            case 0:
                // Career / 15 is the world of the career's slot, capped at 2, the last world;
                // career 31 gives world 2, and career 45 or more still gives 2.
                Engine.show(new LevelIntroScreen(Math.min(CareerData.getCareer() / 15, 2)));
                return;
            case 1:
                // The language list closes itself, and the main menu that follows is built fresh
                // in the chosen language.
                Engine.show(new Localization());
                return;
            case 2:
                Engine.show(new HelpScreen());
                return;
            case 3:
                Engine.show(new CreditsScreen(false, 0, false, this));
                return;
            case 4:
                Engine.show(new ExitConfirmScreen());
                return;
            // Any other option does nothing.
            default:
        }
    }
}
