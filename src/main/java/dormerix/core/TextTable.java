/*
 * Maps keys to texts for one language; a repeated key keeps its last text.
 */
package dormerix.core;

import java.util.Hashtable;

public final class TextTable {
    private final Hashtable entries = new Hashtable();

    public void add(String key, String value) {
        entries.put(key, value);
    }

    public String get(String key) {
        return (String) entries.get(key);
    }
}
