/*
 * Holds shared constants: a zero value and one read-only empty list, both assigned once in the
 * static initializer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class EmptyLists {
    public static final int NONE;
    public static final List EMPTY_LIST;

    static {
        NONE = 0;
        EMPTY_LIST = Collections.unmodifiableList(new ArrayList<>());
    }
}
