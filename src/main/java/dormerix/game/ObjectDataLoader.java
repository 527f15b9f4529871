/*
 * Reads one object record from a stream and fills this instance from the matching ObjectDefs
 * definition. A record is an int kind, one int that is skipped, and two length-prefixed byte
 * strings stored in names. All of these are read before the id check returns, so the stream stays
 * aligned for the next record even when the id is unknown. With a definition, the sprite paths,
 * mode, frame count, size and five params are copied, both sprites are loaded from under
 * /gameplay/, and the mode is remapped. The result is 0 for an unknown id and 1 otherwise.
 */
package dormerix.game;

import java.io.DataInputStream;
import java.io.IOException;

public final class ObjectDataLoader {
    public int kind;
    private int mode;
    private int frames = 1;
    private int sizeX = 1;
    private int sizeY = 1;
    private dormerix.graphics.Image2[] sprites;
    private String[] spritePaths;
    /**
     * Receives copies of the first five entries of the definition's params, so the definition must
     * hold at least five.
     */
    private float[] values = new float[5];
    private String[] names = new String[2];

    public final int load(DataInputStream stream, int id) throws IOException {
        ObjectDef def;
        // getDef returns null when the id has no definition; a message is printed in that case,
        // and the record is read past but takes nothing from a definition.
        if ((def = ObjectDefs.getDef(id)) == null) {
            System.out.println(new StringBuffer().append("ERROR: Bad object ID (").append(id).append(")").toString());
        }

        this.kind = stream.readInt();
        // Read only to move the stream past this field.
        stream.readInt();

        int length;
        char[] chars;

        // Same string format for both names: an int length and then that many bytes cast to char,
        // with a length of zero or less giving an empty string.
        if ((length = stream.readInt()) > 0) {
            chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) stream.readByte();
            }
            this.names[0] = new String(chars);
        } else {
            this.names[0] = new String("");
        }

        if ((length = stream.readInt()) > 0) {
            chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) stream.readByte();
            }
            this.names[1] = new String(chars);
        } else {
            this.names[1] = new String("");
        }

        // kind and names are already set at this point, but the definition-based fields keep their
        // earlier values.
        if (def == null) {
            return 0;
        }

        this.spritePaths = new String[2];
        this.spritePaths[0] = def.spritePath;
        this.spritePaths[1] = def.secondSpritePath;
        this.mode = def.mode;
        this.frames = def.frames;
        this.sizeX = def.sizeX;
        this.sizeY = def.sizeY;

        // Timer frames are set only when def.animation is positive; Timer.reset below runs for
        // every object.
        if (def.animation > 0) {
            dormerix.core.Timer.setFrames(this.frames);
        }

        for (int i = 0; i < 5; i++) {
            this.values[i] = def.params[i];
        }

        this.sprites = new dormerix.graphics.Image2[2];

        // The definition's path gets the "/gameplay/" prefix. A null result from loadOptional is
        // allowed; the size check below then falls back to the second sprite.
        String path0 = new StringBuffer().append("/gameplay/").append(this.spritePaths[0]).toString();
        this.sprites[0] = dormerix.graphics.ImageLoader.loadOptional(path0);

        String path1 = new StringBuffer().append("/gameplay/").append(this.spritePaths[1]).toString();
        this.sprites[1] = dormerix.graphics.ImageLoader.loadOptional(path1);

        // Swaps modes 1 and 2, keeps 0, and maps any other value to 3, so def.mode 5 gives mode 3.
        if (this.mode != 0) {
            if (this.mode == 1) {
                this.mode = 2;
            } else if (this.mode == 2) {
                this.mode = 1;
            } else {
                this.mode = 3;
            }
        } else {
            this.mode = 0;
        }

        // Runs after any setFrames above, so newly set frames are in place when the timer resets.
        dormerix.core.Timer.reset();

        // Only for objects with more than one frame, the first non-null sprite is asked for its
        // size; the second is used only when the first is null.
        if (this.sprites[0] != null && this.frames > 1) {
            this.sprites[0].getWidth();
            this.sprites[0].getHeight();
        } else if (this.sprites[1] != null && this.frames > 1) {
            this.sprites[1].getWidth();
            this.sprites[1].getHeight();
        }

        return 1;
    }
}
