/*
 * Sorted map that keeps up to 16 entries in a list ordered by key and spills larger keys into an
 * overflow map, a TreeMap once in use. Lookups binary-search the list first and then fall back to
 * the overflow map, and size adds both parts. Every mutator first calls c, which hands off to
 * CoroutineMarker.throwUnsupported once n is set. Inserting into a full list moves its largest
 * entry to the overflow map, and removing from the list pulls the smallest overflow entry back, so
 * list keys stay below overflow keys.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class e03 extends AbstractMap
{
    public static final int q;
    public List l;
    public Map m;
    public boolean n;
    public volatile EntrySetView o;
    public Map p;
    
    static {
        q = 0;
    }
    
    /**
     * Starts with shared empty collections; the first insert swaps in an ArrayList of capacity 16,
     * and f swaps in a TreeMap.
     */
    public static e03 g() {
        final e03 map = new e03();
        map.l = Collections.EMPTY_LIST;
        map.p = map.m = Collections.EMPTY_MAP;
        return map;
    }
    
    /**
     * Returns the key's index in the list, or minus (insertion point plus one) when absent. The
     * last entry is checked first, so appending a larger key costs one comparison. Example: keys
     * 2, 5, 9 and a search for 7: the last check sees 7 below 9, the loop narrows to low 2 and
     * high 1, and returns -3, meaning insert at 2.
     */
    public final int b(final Comparable comparable) {
        final int size = this.l.size();
        int high = size - 1;
        if (high >= 0) {
            final int compareTo = comparable.compareTo(((i03)this.l.get(high)).l);
            if (compareTo > 0) {
                return -(size + 1);
            }
            if (compareTo == 0) {
                return high;
            }
        }
        int low = 0;
        while (low <= high) {
            final int middle = (low + high) / 2;
            final int compareTo2 = comparable.compareTo(((i03)this.l.get(middle)).l);
            if (compareTo2 < 0) {
                high = middle - 1;
            }
            else {
                if (compareTo2 <= 0) {
                    return middle;
                }
                low = middle + 1;
            }
        }
        return -(low + 1);
    }
    
    public final void c() {
        if (!this.n) {
            return;
        }
        CoroutineMarker.throwUnsupported();
    }
    
    @Override
    public final void clear() {
        this.c();
        if (!this.l.isEmpty()) {
            this.l.clear();
        }
        if (!this.m.isEmpty()) {
            this.m.clear();
        }
    }
    
    @Override
    public final boolean containsKey(final Object o) {
        // Keys must be Comparable; any other key fails here with ClassCastException.
        final Comparable comparable = (Comparable)o;
        return this.b(comparable) >= 0 || this.m.containsKey(comparable);
    }
    
    public final Map.Entry d(final int index) {
        return (Map.Entry)this.l.get(index);
    }
    
    public final Set e() {
        if (this.m.isEmpty()) {
            return Collections.EMPTY_SET;
        }
        return this.m.entrySet();
    }
    
    @Override
    public final Set entrySet() {
        if (this.o == null) {
            this.o = new EntrySetView(2, this);
        }
        return this.o;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof e03)) {
            return super.equals(o);
        }
        final e03 other = (e03)o;
        final int size = ((AbstractMap)this).size();
        if (size != other.size()) {
            return false;
        }
        final int size2 = this.l.size();
        // Maps that split their entries differently between list and overflow cannot be compared
        // slot by slot, so this falls back to comparing entry sets.
        if (size2 != other.l.size()) {
            return ((AbstractSet)this.entrySet()).equals((Object)other.entrySet());
        }
        for (int i = 0; i < size2; ++i) {
            if (!this.d(i).equals(other.d(i))) {
                return false;
            }
        }
        if (size2 != size) {
            return this.m.equals(other.m);
        }
        return true;
    }
    
    public final SortedMap f() {
        this.c();
        // Only an empty overflow map is replaced, which turns the shared empty map into a TreeMap
        // and records its descending view in p.
        if (this.m.isEmpty() && !(this.m instanceof TreeMap)) {
            final TreeMap treeMap = new TreeMap();
            this.m = treeMap;
            this.p = treeMap.descendingMap();
        }
        return (SortedMap)this.m;
    }
    
    @Override
    public final Object get(final Object o) {
        final Comparable comparable = (Comparable)o;
        final int index = this.b(comparable);
        if (index >= 0) {
            return ((i03)this.l.get(index)).m;
        }
        return this.m.get(comparable);
    }
    
    public final Object h(final Comparable key, final Object value) {
        this.c();
        final int index = this.b(key);
        if (index >= 0) {
            return ((i03)this.l.get(index)).setValue(value);
        }
        this.c();
        if (this.l.isEmpty() && !(this.l instanceof ArrayList)) {
            this.l = new ArrayList(16);
        }
        final int insertAt = -(index + 1);
        // An insertion point of 16 or more lies past a full list, so the key goes to the overflow
        // map. Example: a full list whose last key is below the new key makes b return -17, giving
        // 16.
        if (insertAt >= 16) {
            return this.f().put(key, value);
        }
        // at most 16 entries stay in the array; the last one moves to the overflow map
        if (this.l.size() == 16) {
            final i03 last = (i03)this.l.remove(15);
            this.f().put(last.l, last.m);
        }
        this.l.add(insertAt, new i03(this, key, value));
        return null;
    }
    
    @Override
    public final int hashCode() {
        final int size = this.l.size();
        int n = 0;
        for (int i = 0; i < size; ++i) {
            n += ((i03)this.l.get(i)).hashCode();
        }
        if (this.m.size() > 0) {
            n += this.m.hashCode();
        }
        return n;
    }
    
    public final Object i(final int index) {
        this.c();
        final Object value = ((i03)this.l.remove(index)).m;
        if (!this.m.isEmpty()) {
            final Iterator iterator = this.f().entrySet().iterator();
            final Map.Entry entry = (Map.Entry)iterator.next();
            // The smallest overflow key is larger than every list key, so appending it at the end
            // keeps the list sorted and full.
            this.l.add(new i03(this, (Comparable)entry.getKey(), entry.getValue()));
            iterator.remove();
        }
        return value;
    }
    
    @Override
    public final Object put(final Object o, final Object value) {
        return this.h((Comparable)o, value);
    }
    
    @Override
    public final Object remove(final Object o) {
        this.c();
        final Comparable comparable = (Comparable)o;
        final int index = this.b(comparable);
        if (index >= 0) {
            return this.i(index);
        }
        if (this.m.isEmpty()) {
            return null;
        }
        return this.m.remove(comparable);
    }
    
    @Override
    public final int size() {
        return this.l.size() + this.m.size();
    }
}
