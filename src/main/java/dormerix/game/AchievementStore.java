/*
 * Keeps ten unlock flags and three counters, and persists them in the Achievements record store as
 * ten booleans followed by three ints. load and save both rely on that order. save writes nothing
 * until loaded is set, and load sets it on each path, so load must run first. unlock marks a flag
 * once, shows its popup and saves at once.
 */
package dormerix.game;

import dormerix.system.RecordStore;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class AchievementStore {
    private static boolean unlocked[] = new boolean[10];
    private static int counter1;
    private static int counter2;
    private static int counter3;
    private static boolean loaded = false;

    public static void reset() {
        for (int i = 0; i < 10; i++) {
            unlocked[i] = false;
        }

        counter1 = 0;
        counter2 = 0;
        counter3 = 0;
    }

    /**
     * bit must be 0 to 9 or the array access throws; a repeated unlock returns before the popup
     * and the save.
     */
    public static void unlock(int bit) {
        if (unlocked[bit]) {
            return;
        }

        unlocked[bit] = true;
        AchievementPopup.show(bit);
        save();

        for (int i = 0; i < 10; i++) {
            if (!unlocked[i]) {
                return;
            }
        }
    }

    public static void load() {
        RecordStore store;

        if ((store = RecordStore.open("Achievements")) == null) {
            System.out.println("No Achievements store!!!!!!!!!!!!!!!!!!!!!!!");
            loaded = true;
            return;
        }

        try {
            DataInputStream bais;

            // An empty record leaves the current values as they are.
            if ((bais = store.openInput()) != null && bais.available() > 0) {
                for (int i = 0; i < 10; i++) {
                    unlocked[i] = bais.readBoolean();
                }
                counter1 = bais.readInt();
                counter2 = bais.readInt();
                counter3 = bais.readInt();
            }

            store.close();
            loaded = true;
        } catch (Exception e) {
            // A short or unreadable record resets everything to zero instead of keeping values
            // that were only partly read.
            reset();
            store.close();
            loaded = true;
        }
    }

    public static void save() {
        if (!loaded) {
            System.out.println("No Achievements loaded!!!!!!!!!!!!!!!!!!!!!!!");
            return;
        }

        RecordStore store;

        // Writes only when the store opens for writing; otherwise the change stays in memory until
        // a later save succeeds.
        if ((store = RecordStore.openForWrite("Achievements")) == null) {
            return;
        }
        try {
            DataOutputStream dos = store.openOutput();
            for (int i = 0; i < 10; i++) {
                dos.writeBoolean(unlocked[i]);
            }
            dos.writeInt(counter1);
            dos.writeInt(counter2);
            dos.writeInt(counter3);
            store.close();
        } catch (IOException ignored) {
        }
    }
}
