/*
 * Tests CyrillicTranslit, which maps the plate letters that look alike in Latin and Cyrillic
 * between the two alphabets, in either direction. Output is always lower case, and a
 * containsCyrillic check decides which alphabet a string is in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CyrillicTranslitTest {

    @Test
    public void plateLettersMapBetweenAlphabetsInLowerCase() {
        assertEquals("a123bc77", CyrillicTranslit.toLatin("А123ВС77"));
        // Each Latin letter maps to the Cyrillic plate letter that looks like it, so the twelve
        // letters come out in the same order.
        assertEquals("амвекнорстух", CyrillicTranslit.toCyrillic("ambekhopctyx"));
        assertEquals("abcehkmoptxy", CyrillicTranslit.toLatin(CyrillicTranslit.toCyrillic("ABCEHKMOPTXY")));
        // A Cyrillic letter with no Latin look-alike passes through unchanged apart from being
        // lowered.
        assertEquals("д1", CyrillicTranslit.toLatin("Д1"));
    }

    @Test
    public void emptyOrPlateCyrillicLettersCount() {
        // An empty string is expected to count as Cyrillic, so empty input needs no conversion.
        assertTrue(CyrillicTranslit.containsCyrillic(""));
        assertTrue(CyrillicTranslit.containsCyrillic("вс"));
        assertFalse(CyrillicTranslit.containsCyrillic("bc"));
    }
}
