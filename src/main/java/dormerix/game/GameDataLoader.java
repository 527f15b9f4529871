/*
 * Reads all game data from one stream in a fixed order: object definitions through ObjectDefs,
 * then ten SpatialGrid stages, then a count-prefixed list of key/value string pairs stored in a
 * TextTable. Calling load again first clears and drops the previous stages and text table. The
 * object definitions are cleared again once reading ends, so they only exist while the stream is
 * being read. buildStages dereferences every stage, so it must run after load.
 */
package dormerix.game;

import java.io.DataInputStream;
import java.io.IOException;

public final class GameDataLoader {
    private SpatialGrid[] stages = null;
    private dormerix.core.TextTable textTable = null;

    public final int load(DataInputStream stream) throws IOException {
        // Assumes the array has exactly ten entries, as load creates it.
        if (this.stages != null) {
            for (int i = 0; i < 10; i++) {
                if (this.stages[i] != null) {
                    this.stages[i].clear();
                    this.stages[i] = null;
                }
            }
            this.stages = null;
        }

        this.textTable = null;

        ObjectDefs.clearDefs();
        ObjectDefs.readDefs(stream);

        this.stages = new SpatialGrid[10];
        // This stage 0 is replaced by the loop below, which creates every stage afresh.
        this.stages[0] = new SpatialGrid();

        for (int i = 0; i < 10; i++) {
            this.stages[i] = new SpatialGrid();
            this.stages[i].read(stream);
        }

        this.textTable = new dormerix.core.TextTable();
        int count = stream.readInt();

        for (int i = 0; i < count; i++) {
            int length;
            char[] chars;
            String key;
            String value;

            // Each string is an int length followed by that many bytes; a length of zero or less
            // reads nothing and yields an empty string. Each byte is sign-extended by the char
            // cast, so bytes 0x80 and above become chars from U+FF80 upward.
            if ((length = stream.readInt()) > 0) {
                chars = new char[length];
                for (int j = 0; j < length; j++) {
                    chars[j] = (char) stream.readByte();
                }
                key = new String(chars);
            } else {
                key = new String("");
            }

            if ((length = stream.readInt()) > 0) {
                chars = new char[length];
                for (int j = 0; j < length; j++) {
                    chars[j] = (char) stream.readByte();
                }
                value = new String(chars);
            } else {
                value = new String("");
            }

            this.textTable.add(key, value);
        }

        ObjectDefs.clearDefs();
        return 1;
    }

    /**
     * Builds all ten stages with 512 whatever index is passed; throws NullPointerException if load
     * has not run yet.
     */
    public final void buildStages(int index) {
        for (int i = 0; i < 10; i++) {
            this.stages[i].build(512);
        }
    }
}
