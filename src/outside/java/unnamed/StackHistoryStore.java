/*
 * Keeps a list of stack entries together with two saved properties, a stack history and a selected
 * stack position, both stored through the given PropertyListener under their own keys. findStack
 * scans the entries in list order and returns the stack of the first entry whose key equals the
 * given enum.
 */
package unnamed;

import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.Stack;

public final class StackHistoryStore {
   public static final PropertyRef[] delegatedProperties;
   public final ArrayList stacks;
   public final MultiTypeDelegate stackHistory;
   public final PositionProperty selectedStackPosition;

   static {
      MutablePropertyRef stacksHistoryRef = new MutablePropertyRef(StackHistoryStore.class, "stacksHistory", "getStacksHistory()Ljava/util/Stack;");
      TypeTokens.INSTANCE.getClass();
      delegatedProperties = new PropertyRef[]{stacksHistoryRef};
   }

   public StackHistoryStore(ArrayList stacks, PropertyListener storage, Stack stacksHistory) {
      storage.getClass();
      this.stacks = stacks;
      delegatedProperties[0].getClass();
      this.stackHistory = new MultiTypeDelegate(29, new ObjectProperty("stack_history_key", stacksHistory, storage));
      // The selected position starts at StackType.SEARCH until a stored value replaces it.
      this.selectedStackPosition = new PositionProperty("selected_stack_position_property", StackType.SEARCH, storage, 9);
   }

   public final Stack findStack(Enum stackKey) {
      ArrayList stacks = this.stacks;
      int size = stacks.size();
      int i = 0;
      Object entry;
      // Linear search in list order: with duplicate keys the earliest entry wins, and a missing
      // key throws NoSuchElementException that names the key instead of returning null.
      do {
         if (i >= size) {
            entry = null;
            break;
         }

         entry = stacks.get(i);
         i++;
      } while (!Objects2.equal(((StackEntry)entry).key, stackKey));

      StackEntry found = (StackEntry)entry;
      if (found == null) {
         throw new NoSuchElementException("Not found stack in storage with given stackKey " + stackKey);
      } else {
         return found.getStack();
      }
   }
}
