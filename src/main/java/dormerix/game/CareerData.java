/*
 * Keeps the career slot and 45 top scores in memory and mirrors them to a record store. Each
 * setter changes one value, then calls save, which rewrites all 46 ints with career first. load
 * reads them back in that same order, so the two must change together.
 */
package dormerix.game;

import dormerix.system.RecordStore;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The top score of each of the 45 level slots and the career: the last slot open to play. Kept in
 * the "Career" record store, saved on every change.
 */
public final class CareerData {
    private static int[] records = new int[45];
    private static int career = 0;

    public static int getRecordScore(int slot) {
        return records[slot];
    }

    public static void setRecordScore(int slot, int score) {
        records[slot] = score;
        save();
    }

    public static int getCareer() {
        return career;
    }

    public static void setCareer(int slot) {
        career = slot;
        save();
    }

    public static void load() {
        RecordStore store = RecordStore.open("Career");
        if (store == null) {
            return;
        }
        try {
            DataInputStream in = store.openInput();
            // When openInput gives no stream, the values already in memory stay, zero at start.
            if (in != null) {
                career = in.readInt();
                for (int i = 0; i < records.length; i++) {
                    records[i] = in.readInt();
                }
            }
        } catch (IOException e) {
            // A short or damaged record can leave the values only partly read; the ones not
            // reached keep their earlier values.
            System.out.println("Error reading the career");
        }
        // The store is closed whether reading succeeded or failed.
        store.close();
    }

    public static void save() {
        RecordStore store = RecordStore.openForWrite("Career");
        if (store == null) {
            return;
        }
        try {
            DataOutputStream out = store.openOutput();
            out.writeInt(career);
            for (int i = 0; i < records.length; i++) {
                out.writeInt(records[i]);
            }
        } catch (IOException ignored) {
        }
        store.close();
    }
}
