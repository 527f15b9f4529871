/*
 * Parses the bundled text resource into two parallel vectors, language names and their key tables,
 * and answers lookups by language index and key. load reads one character at a time and hands each
 * trimmed line to addLine. addLine opens a new table on a bracketed line, or otherwise adds to the
 * newest table.
 */
package dormerix.core;

import java.io.InputStreamReader;
import java.util.Vector;

/**
 * The texts of every language. The resource is UTF-8 text: a line "[Name]" starts a language and
 * each "KEY=text" line below it adds one text.
 */
public final class Strings {
    private final Vector names = new Vector();
    private final Vector tables = new Vector();

    public static Strings load(String resource) {
        Strings strings = new Strings();
        try {
            InputStreamReader reader = new InputStreamReader(dormerix.system.ResourceLoader.open(resource), "UTF-8");
            StringBuffer line = new StringBuffer();
            int ch;
            do {
                ch = reader.read();
                // End of stream flushes the buffer too, so a last line without a newline is still
                // added; trim drops a '\r' before '\n'.
                if (ch == '\n' || ch == -1) {
                    strings.addLine(line.toString().trim());
                    line.setLength(0);
                } else {
                    line.append((char) ch);
                }
            } while (ch != -1);
            reader.close();
        } catch (java.io.IOException e) {
            System.out.println(new StringBuffer().append("Error reading ").append(resource).toString());
        }
        return strings;
    }

    private void addLine(String line) {
        // Lines before the first header, or with no '=' or a leading one, are dropped; "A=b=c"
        // gives key "A" and text "b=c".
        int equals = line.indexOf('=');
        if (line.startsWith("[") && line.endsWith("]")) {
            names.addElement(line.substring(1, line.length() - 1));
            tables.addElement(new TextTable());
        } else if (equals > 0 && !tables.isEmpty()) {
            ((TextTable) tables.lastElement()).add(line.substring(0, equals), line.substring(equals + 1));
        }
    }

    public int count() {
        return names.size();
    }

    public String name(int language) {
        return (String) names.elementAt(language);
    }

    /**
     * A key the language lacks is returned as it is.
     */
    public String get(int language, String key) {
        String text = ((TextTable) tables.elementAt(language)).get(key);
        return text == null ? key : text;
    }
}
