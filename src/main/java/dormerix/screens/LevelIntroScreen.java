/*
 * Lists the fifteen levels of one world as a ListMenu, naming open ones after the world and level
 * and showing locked ones as disabled items. Picking an open level stores the one-based world and
 * level in GameState and shows the loading screen. The right soft key goes back to the main menu.
 */
package dormerix.screens;

import dormerix.core.Display;
import dormerix.game.CareerData;
import dormerix.game.GameState;
import dormerix.menu.Engine;
import dormerix.system.Images;
import dormerix.system.Localization;

/**
 * The 15 levels of one world (0 to 2). Levels past the career's slot are locked.
 */
public final class LevelIntroScreen extends ListMenu {
    private final int world;

    public LevelIntroScreen(int world) {
        this.world = world;
        for (int level = 0; level < 15; level++) {
            // A level is open when its slot, world * 15 + level, is at most the career; world 1,
            // level 3 is slot 18, so it opens at career 18.
            if (isOpen(level)) {
                addItem(new StringBuffer().append(Display.strings.get(Localization.current, "TID_LEVEL"))
                        .append(' ').append(world + 1).append('-').append(level + 1).toString());
            } else {
                addItem(Display.strings.get(Localization.current, "TID_LOCKED"));
                // addItem gives item i the button id 1000 + i, so this disables the item just
                // added.
                findButton(1000 + level).setEnabled(false);
            }
        }
        setSoftKeys(Images.softLeftNormal, Images.softLeftPressed, Images.backNormal, Images.backPressed);
    }

    private boolean isOpen(int level) {
        return world * 15 + level <= CareerData.getCareer();
    }

    public void onOption(int level) {
        // The arrow keys and fire still reach locked items, so this check is what keeps them from
        // loading.
        if (isOpen(level)) {
            // GameState counts from 1, so world 0, level 0 becomes 1-1.
            GameState.world = world + 1;
            GameState.level = level + 1;
            Engine.show(new LoadingScreen());
        }
    }

    public boolean onRightSoftKey() {
        Engine.show(new MainMenuScreen());
        return true;
    }
}
