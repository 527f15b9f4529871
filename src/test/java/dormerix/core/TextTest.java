package dormerix.core;

import dormerix.system.Midlet;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TextTest {
    @Before
    public void startTheMidlet() {
        Midlet.start();
    }

    @Test
    public void splitBreaksAtTheSeparatorsAndWrapsAtTheWidth() {
        Vector lines = TextRenderer.split("one+two\u00ffthree", "+", 1000);
        assertEquals(3, lines.size());
        assertEquals("three", lines.elementAt(2));

        int width = Display.font.stringWidth("wide word");
        // The width fits "wide word" exactly, so each pair of words takes a line and a longer word
        // stays whole on its own line.
        lines = TextRenderer.split("wide word wide word unbreakablewordthatiswide", "+", width);
        assertEquals("wide word", lines.elementAt(0));
        assertEquals("wide word", lines.elementAt(1));
        assertEquals("unbreakablewordthatiswide", lines.elementAt(2));
    }

    @Test
    public void everyLanguageHasEveryKeyOfTheFirst() {
        Strings strings = Display.strings;
        assertTrue(strings.count() >= 2);
        // An unknown key comes back as the key itself, which the loop below counts as missing.
        assertEquals("NO_SUCH_KEY", strings.get(0, "NO_SUCH_KEY"));
        java.util.Scanner file = new java.util.Scanner(getClass().getResourceAsStream("/strings.txt"), "UTF-8");
        // Skips the first header line, then reads keys up to the next bracketed line.
        String line = file.nextLine();
        while (!(line = file.nextLine()).startsWith("[")) {
            String key = line.substring(0, line.indexOf('='));
            for (int language = 1; language < strings.count(); language++) {
                assertTrue(key, !strings.get(language, key).equals(key));
            }
        }
    }
}
