package dormerix.game;

/**
 * An achievement popup waiting in AchievementPopup's queue.
 */
final class Slot {
    int index;
}
