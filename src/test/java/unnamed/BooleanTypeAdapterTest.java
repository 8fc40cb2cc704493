/*
 * Checks that BooleanTypeAdapter turns both Boolean values into JSON and back unchanged, and that
 * fromJson also reads the bare literal true.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BooleanTypeAdapterTest {

    @Test
    public void aWrittenBooleanReadsBack() throws Exception {
        BooleanTypeAdapter adapter = new BooleanTypeAdapter();
        assertEquals(Boolean.TRUE, adapter.fromJson(adapter.toJson(Boolean.TRUE)));
        assertEquals(Boolean.FALSE, adapter.fromJson(adapter.toJson(Boolean.FALSE)));
        assertEquals(Boolean.TRUE, adapter.fromJson("true"));
    }
}
