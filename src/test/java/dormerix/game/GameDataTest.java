/*
 * Feeds GameDataLoader a hand-built stream in the order it reads: object definitions, ten stages
 * of placed objects, then a text table, each string as an int length and one byte per character.
 * One test reads the whole stream, then checks the text table and the object that buildStages
 * files in the stage's grid. The other places an object whose id has no definition and checks that
 * the loader prints an error and still reads to the end.
 */
package dormerix.game;

import dormerix.system.Midlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class GameDataTest {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);

    @Before
    public void startTheMidlet() {
        Midlet.start();
    }

    private void string(String text) throws IOException {
        // writeBytes writes the low byte of each char, so the length matches only for one-byte
        // text like these names.
        out.writeInt(text.length());
        out.writeBytes(text);
    }

    /**
     * One definition, id 7: sprites item.png and a file that does not exist, 3 frames.
     */
    private void definitions() throws IOException {
        out.writeInt(1);
        out.writeInt(7);
        string("item.png");
        string("missing.png");
        // Five ints and five floats follow the two sprite names; the test later checks only the
        // frame count, 3.
        for (int value : new int[]{1, 3, 2, 2, 1}) {
            out.writeInt(value);
        }
        for (int i = 0; i < 5; i++) {
            out.writeFloat(i);
        }
    }

    /**
     * Stage 0 holds one object of the given id at (600, 80); the other nine are empty.
     */
    private void stages(int id) throws IOException {
        out.writeInt(1);
        out.writeInt(id);
        out.writeInt(600);
        out.writeInt(80);
        // 4 is the kind checked below, after the id and the position.
        out.writeInt(4);
        out.writeInt(0);
        string("stone");
        string("");
        // Stages 1 to 9 each hold only an object count of 0.
        for (int i = 1; i < 10; i++) {
            out.writeInt(0);
        }
    }

    private DataInputStream input() {
        return new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    }

    @Test
    public void readsDefinitionsStagesAndTheTextTable() throws IOException {
        definitions();
        stages(7);
        out.writeInt(1);
        string("version");
        string("2");
        DataInputStream in = input();
        GameDataLoader loader = new GameDataLoader();

        assertEquals(1, loader.load(in));
        // Nothing is left to read, so the loader took every byte written.
        assertEquals(0, in.available());
        assertNull(ObjectDefs.getDef(7));
        assertEquals("2", ((dormerix.core.TextTable) Midlet.field(loader, "textTable")).get("version"));

        SpatialGrid stage = ((SpatialGrid[]) Midlet.field(loader, "stages"))[0];
        // With 512 the object at (600, 80) lands in cell "1,0", matching 600 / 512 = 1 and 80 /
        // 512 = 0.
        loader.buildStages(512);
        Hashtable cells = stage.cells;
        ObjectDataLoader object = (ObjectDataLoader) ((Vector) cells.get("1,0")).elementAt(0);
        assertEquals(4, object.kind);
        assertEquals(3, Midlet.field(object, "frames"));
        dormerix.graphics.Image2[] sprites = (dormerix.graphics.Image2[]) Midlet.field(object, "sprites");
        // item.png loads, while missing.png leaves a null sprite and the load goes on.
        assertNotNull(sprites[0]);
        assertNull(sprites[1]);
    }

    @Test
    public void anObjectWithoutADefinitionIsReportedAndReadPast() throws IOException {
        definitions();
        stages(8);
        // A text table with no entries.
        out.writeInt(0);
        DataInputStream in = input();
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The loader reports on System.out, so the test captures it and restores the console in
        // finally even when the assertion fails.
        System.setOut(new PrintStream(printed));
        try {
            assertEquals(1, new GameDataLoader().load(in));
        } finally {
            System.setOut(console);
        }
        assertEquals(0, in.available());
        assertTrue(printed.toString().contains("ERROR: Bad object ID (8)"));
    }
}
