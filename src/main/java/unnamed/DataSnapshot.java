/*
 * An immutable pair of a value map and an entry list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class DataSnapshot {
   /**
    * A shared instance built from empty collections, for when there is no data.
    */
   public static final DataSnapshot EMPTY = new DataSnapshot(Collections.emptyMap(), Collections.emptyList());
   public final List entries;
   public final Map values;

   public DataSnapshot(Map values, List entries) {
      this.values = values;
      this.entries = entries;
   }
}
