package dormerix.game;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * One stage: its objects and the grid cells they fall in. In the stream: a count, then for each
 * object its id, its x and y, and its record.
 */
public final class SpatialGrid {
    private final Vector objects = new Vector();
    private final Vector positions = new Vector();
    /**
     * "column,row" to the Vector of objects in that cell.
     */
    final Hashtable cells = new Hashtable();

    public void read(DataInputStream stream) throws IOException {
        int count = stream.readInt();
        for (int i = 0; i < count; i++) {
            int id = stream.readInt();
            positions.addElement(new int[]{stream.readInt(), stream.readInt()});
            ObjectDataLoader object = new ObjectDataLoader();
            object.load(stream, id);
            objects.addElement(object);
        }
    }

    /**
     * Sorts the objects into square cells of size units.
     */
    public void build(int size) {
        cells.clear();
        for (int i = 0; i < objects.size(); i++) {
            int[] position = (int[]) positions.elementAt(i);
            String key = new StringBuffer().append(position[0] / size).append(',').append(position[1] / size).toString();
            Vector cell = (Vector) cells.get(key);
            if (cell == null) {
                cell = new Vector();
                cells.put(key, cell);
            }
            cell.addElement(objects.elementAt(i));
        }
    }

    public void clear() {
        objects.removeAllElements();
        positions.removeAllElements();
        cells.clear();
    }
}
