/*
 * Fixed list view over a ByteString array that passes 0 to its base and reports the array length
 * as its size. The search methods return false or -1 at once for arguments that are not
 * ByteStrings and otherwise delegate to the base. get indexes the array directly, so an index out
 * of range throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

import java.util.RandomAccess;

public final class ReadOnlyItemList extends AbstractFixedList implements RandomAccess {
   public final ByteString[] items;
   public final int[] indices;

   public ReadOnlyItemList(ByteString[] items, int[] indices) {
      super(0);
      this.items = items;
      this.indices = indices;
   }

   @Override
   public final int getSize() {
      return this.items.length;
   }

   @Override
   public final boolean contains(Object o) {
      if (!(o instanceof ByteString)) {
         return false;
      } else {
         return super.contains((ByteString) o);
      }
   }

   @Override
   public final Object get(int i) {
      return this.items[i];
   }

   @Override
   public final int indexOf(Object o) {
      if (!(o instanceof ByteString)) {
         return -1;
      } else {
         return super.indexOf((ByteString) o);
      }
   }

   @Override
   public final int lastIndexOf(Object o) {
      if (!(o instanceof ByteString)) {
         return -1;
      } else {
         return super.lastIndexOf((ByteString) o);
      }
   }
}
