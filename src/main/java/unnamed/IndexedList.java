/*
 * A random-access List that can return another such list by index.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList extends List, RandomAccess {
    IndexedList getRow(int i);
}
