package dormerix.game;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

/**
 * The object definitions by id. In the stream: a count, then for each its id, two length-prefixed
 * byte strings (name, description), the ints kind, level, rarity, count and max, and five float
 * params.
 */
public final class ObjectDefs {
    private static final Hashtable defs = new Hashtable();

    public static void clearDefs() {
        defs.clear();
    }

    public static void readDefs(DataInputStream stream) throws IOException {
        int defCount = stream.readInt();
        for (int i = 0; i < defCount; i++) {
            int id = stream.readInt();
            ObjectDef def = new ObjectDef();
            def.spritePath = readString(stream);
            def.secondSpritePath = readString(stream);
            def.mode = stream.readInt();
            def.frames = stream.readInt();
            def.sizeX = stream.readInt();
            def.sizeY = stream.readInt();
            def.animation = stream.readInt();
            for (int j = 0; j < 5; j++) {
                def.params[j] = stream.readFloat();
            }
            defs.put(new Integer(id), def);
        }
    }

    private static String readString(DataInputStream stream) throws IOException {
        int length = stream.readInt();
        char[] chars = new char[Math.max(length, 0)];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) stream.readByte();
        }
        return new String(chars);
    }

    /**
     * Null when the id has no definition.
     */
    public static ObjectDef getDef(int id) {
        return (ObjectDef) defs.get(new Integer(id));
    }
}
