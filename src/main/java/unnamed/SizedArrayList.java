/*
 * An ArrayList whose only constructor takes the initial capacity.
 */
package unnamed;

import java.util.ArrayList;

public final class SizedArrayList extends ArrayList {
    public SizedArrayList(int i) {
        super(i);
    }
}
