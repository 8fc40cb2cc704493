package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CharRowTest {

    @Test
    public void typedCharsFillTheSlotsThatTakeThem() {
        // Latin text converted as a paste is; chars a slot does not take are skipped.
        CharRow row = new CharRow(CyrillicTranslit.toCyrillic("A-123 BC 77").toCharArray());
        assertArrayEquals("а".toCharArray(), row.sliceOf(Segments.SEGMENT_A));
        assertArrayEquals("123".toCharArray(), row.sliceOf(Segments.SEGMENT_B));
        assertArrayEquals("вс".toCharArray(), row.sliceOf(Segments.SEGMENT_C));
        assertArrayEquals("77".toCharArray(), row.getSegment());
        assertTrue(row.isFull());
        assertArrayEquals("777".toCharArray(), new CharRow("а123вс777".toCharArray()).getSegment());
        assertFalse(new CharRow("а123вс7".toCharArray()).isFull());
    }

    @Test
    public void slotsTakeOnlyTheirKindOfChar() {
        CharRow row = new CharRow();
        assertTrue(row.isBlank());
        assertFalse(row.setIfValid('1', 0));
        assertFalse(row.setIfValid('в', 1));
        assertFalse(row.setIfValid('д', 4));
        assertFalse(row.setIfValid('1', 9));
        assertTrue(row.setIfValid('в', 5));
        assertTrue(row.setIfValid('7', 8));
        assertFalse(row.isBlank());
        assertEquals('в', row.charAt(5));
        assertEquals('\u0000', row.charAt(9));
    }

    @Test
    public void segmentsAndCopiesKeepTheirSlots() {
        CharRow row = new CharRow("а".toCharArray(), "12".toCharArray(), "вс".toCharArray(), "777".toCharArray());
        assertEquals('\u0000', row.charAt(3));
        CharRow copy = new CharRow(row);
        assertArrayEquals(row.cells, copy.cells);
        assertArrayEquals("777".toCharArray(), copy.getSegment());
    }
}
