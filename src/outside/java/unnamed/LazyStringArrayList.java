/*
 * List of strings for protobuf messages where each entry may be a String, a ProtoMessage of raw
 * bytes, or a byte array. Bytes are decoded as UTF-8 only when read through get, and a decoded
 * value replaces the raw entry only if the bytes are valid UTF-8. Every mutating method calls a()
 * before touching the backing list, and structural changes bump modCount afterward. getRaw and
 * asUnmodifiableList expose entries without decoding them.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList extends AbstractProtobufList implements RandomAccess, LazyStringList {

    static {
        new LazyStringArrayList(10).l = false;
    }

    /**
     * Holds a mix of String, ProtoMessage and byte[] entries; get and remove branch on these three
     * types.
     */
    public final ArrayList list;

    public LazyStringArrayList(int initialCapacity) {
        list = new ArrayList<>(initialCapacity);
    }

    public LazyStringArrayList(ArrayList list) {
        this.list = list;
    }

    @Override
    public void add(int index, Object element) {
        String s = (String) element;
        a();
        list.add(index, s);
        modCount++;
    }

    @Override
    public boolean addAll(int index, Collection collection) {
        a();

        // A lazy source is copied from its unmodifiable backing list, so its raw byte entries
        // arrive undecoded instead of being converted one by one.
        Collection c = collection instanceof LazyStringList
                ? ((LazyStringList) collection).asUnmodifiableList()
                : collection;

        boolean ret = list.addAll(index, c);

        modCount++;
        return ret;
    }

    @Override
    public String get(int index) {

        Object o = list.get(index);

        // Strings come back as they are; the other two branches decode the entry and may replace
        // it with the decoded string.
        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof ProtoMessage) {
            ProtoMessage b = (ProtoMessage) o;
            Charset utf8 = ProtoUtil.UTF_8;
            // A zero-length message decodes to "" without building a String from the array.
            String s = b.c() == 0 ? "" : new String(b.m, 0, b.c(), utf8);
            byte[] bytes = b.m;
            int length = b.c();

            // Cache the decoded string only when the bytes are valid UTF-8
            if (Utf8Validator.isUtf8(bytes, 0, length)) {
                list.set(index, s);
            }
            return s;
        } else {
            byte[] ba = (byte[]) o;
            String s = new String(ba, ProtoUtil.UTF_8);
            int length = ba.length;

            // Bytes that are not valid UTF-8 stay in the list, so each later get decodes them
            // again and getRaw still returns the original bytes.
            if (Utf8Validator.isUtf8(ba, 0, length)) {
                list.set(index, s);
            }
            return s;
        }
    }

    @Override
    public LazyStringList getUnmodifiableView() {
        // Flag l chooses between a read-only wrapper and this list itself.
        if (l) {
            return new UnmodifiableLazyStringList(this);
        }
        return this;
    }

    @Override
    public List asUnmodifiableList() {
        return Collections.unmodifiableList(list);
    }

    @Override
    public void addByteString(ProtoMessage element) {
        a();
        list.add(element);
        modCount++;
    }

    @Override
    public ProtoList mutableCopyWithCapacity(int capacity) {
        ArrayList list = this.list;
        // A copy is made only when the requested capacity can hold every current entry; the copy
        // shares the entry objects, not the backing list.
        if (capacity >= list.size()) {
            ArrayList copy = new ArrayList<>(capacity);
            copy.addAll(list);
            return new LazyStringArrayList(copy);
        }
        IdGenerator.h();
        return null;
    }

    @Override
    public Object remove(int index) {
        a();
        // The removed entry is decoded for the return value but is not cached anywhere.
        Object o = list.remove(index);
        modCount++;
        if (o instanceof String) {
            return (String) o;
        }
        if (o instanceof ProtoMessage) {
            ProtoMessage b = (ProtoMessage) o;
            Charset utf8 = ProtoUtil.UTF_8;
            if (b.c() == 0) {
                return "";
            }
            return new String(b.m, 0, b.c(), utf8);
        }
        byte[] ba = (byte[]) o;
        return new String(ba, ProtoUtil.UTF_8);
    }

    @Override
    public boolean addAll(Collection c) {
        // Appending is an insert at the current size, so it shares the lazy-source handling of
        // addAll(int, Collection).
        return addAll(list.size(), c);
    }

    @Override
    public void clear() {
        a();
        list.clear();
        modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        String s = (String) element;
        a();
        // A replacement does not change the size, so modCount is left alone; the previous value is
        // decoded the same way remove decodes it.
        Object originalValue = list.set(index, s);
        if (originalValue instanceof String) {
            return (String) originalValue;
        }
        if (originalValue instanceof ProtoMessage) {
            ProtoMessage b = (ProtoMessage) originalValue;
            Charset utf8 = ProtoUtil.UTF_8;
            if (b.c() == 0) {
                return "";
            }
            return new String(b.m, 0, b.c(), utf8);
        }
        byte[] ba = (byte[]) originalValue;
        return new String(ba, ProtoUtil.UTF_8);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Object getRaw(int index) {
        return list.get(index);
    }
}
