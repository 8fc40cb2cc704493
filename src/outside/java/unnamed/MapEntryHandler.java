/*
 * Future2 subclass that overrides handleEntry for a value, a flag and a map.
 */
package unnamed;

import java.util.Map;

public final class MapEntryHandler extends Future2 {

   @Override
   public final boolean handleEntry(Object value, boolean flag, Map map) {
      throw null;
   }
}
