/*
 * Handles list fields of a message object addressed by a memory offset through UnsafeUtil. One
 * method makes the list at an offset read-only; the other merges another message's list into it.
 * Both choose their behaviour by the list's kind: lazy string list, primitive protobuf list, JDK
 * unmodifiable list, or any other list. c holds the JDK unmodifiable-list class, so both methods
 * can spot a list that is already read-only.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class u34 extends ListFieldSchema {
   public static final Class c;

   // Replaces the list stored at the offset with an immutable one.
   public final void a(long offset, Object message) {
      List list = (List)UnsafeUtil.c.m(offset, message);
      if(list instanceof LazyStringList) {
         list = ((LazyStringList)list).g();
      } else {
         // A JDK unmodifiable list is left as is, and nothing is written back.
         if(c.isAssignableFrom(list.getClass())) {
            return;
         }

         // A primitive protobuf list stays the same object, with only its l flag cleared.
         if(list instanceof PrimitiveNonBoxedCollection && list instanceof ProtobufList) {
            AbstractProtobufList protobufList = (AbstractProtobufList)(ProtobufList)list;
            if(protobufList.l) {
               protobufList.l = false;
            }

            return;
         }

         // Other lists are wrapped in an unmodifiable view, which still reflects later changes to
         // the wrapped list.
         list = Collections.unmodifiableList(list);
      }

      UnsafeUtil.h(offset, message, list);
   }

   // Appends the other message's list to this message's list, copying it first if it cannot be changed.
   public final void b(long offset, Object message, Object otherMessage) {
      MemoryAccessor accessor = UnsafeUtil.c;
      List other = (List)accessor.m(offset, otherMessage);
      int size = other.size();
      List list = (List)accessor.m(offset, message);
      // An empty target is replaced by a fresh list of the matching kind, sized for the other
      // list.
      if(list.isEmpty()) {
         if(list instanceof LazyStringList) {
            list = new LazyStringArrayList(size);
         } else if(list instanceof PrimitiveNonBoxedCollection && list instanceof ProtobufList) {
            list = ((ProtobufList)list).m(size);
         } else {
            list = new ArrayList(size);
         }

         UnsafeUtil.h(offset, message, list);
      } else {
         AbstractList copy;
         // Read-only targets are first copied into a new list with room for both lists; an
         // ordinary mutable list falls through and is appended to in place.
         if(c.isAssignableFrom(list.getClass())) {
            ArrayList arrayList = new ArrayList(list.size() + size);
            copy = arrayList;
            arrayList.addAll(list);
            UnsafeUtil.h(offset, message, copy);
            list = copy;
         } else if(list instanceof UnmodifiableLazyStringList) {
            UnmodifiableLazyStringList unmodifiable = (UnmodifiableLazyStringList)list;
            LazyStringArrayList lazyList = new LazyStringArrayList(unmodifiable.l.size() + size);
            copy = lazyList;
            lazyList.addAll(lazyList.m.size(), unmodifiable);
            UnsafeUtil.h(offset, message, copy);
            list = copy;
         } else if(list instanceof PrimitiveNonBoxedCollection && list instanceof ProtobufList) {
            ProtobufList protobufList = (ProtobufList)list;
            if(!((AbstractProtobufList)protobufList).l) {
               list = protobufList.m(list.size() + size);
               UnsafeUtil.h(offset, message, list);
            }
         }
      }

      int listSize = list.size();
      int otherSize = other.size();
      if(listSize > 0 && otherSize > 0) {
         list.addAll(other);
      }

      // If the target is still empty, the other message's list object itself is written, so both
      // messages then share it. Example: target [a] and other [b, c] give [a, b, c]; target [] and
      // other [b, c] writes other.
      UnsafeUtil.h(offset, message, listSize > 0 ? list : other);
   }

   static {
      c = Collections.unmodifiableList(Collections.emptyList()).getClass();
   }
}
