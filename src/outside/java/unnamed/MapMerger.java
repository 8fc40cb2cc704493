/*
 * Merges one map field into another, returning the target itself when there is nothing to add and
 * a mutable copy when the target is frozen.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapMerger {
   public static MutableMapField merge(Object target, Object source) {
      MutableMapField result = (MutableMapField)target;
      AbstractMap additions = (MutableMapField)source;
      if (!additions.isEmpty()) {
         // A frozen target is copied first, so the original passed in is never modified.
         if (!result.isMutable) {
            result = result.mutableCopy();
         }

         result.ensureMutable();
         if (!additions.isEmpty()) {
            result.putAll(additions);
         }
      }

      return result;
   }
}
