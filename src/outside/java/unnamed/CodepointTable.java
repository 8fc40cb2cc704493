/*
 * Reads one entry of a binary table kept in a ByteBuffer. getTable finds the entry chosen by index
 * in a vector of the holder's primary table and positions a reader on it; getCodepoint and
 * toString then read that entry's fields by slot. The reader is a single ThreadLocal object shared
 * by every instance on a thread. Each getTable call therefore repositions it, and earlier results
 * on the same thread then point at the newest entry.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CodepointTable {

    public final MultiRoleHolder table;
    public final int index;

    public static final ThreadLocal threadLocalCache = new ThreadLocal();
    public volatile int cachedBuffer = 0;

    public CodepointTable(MultiRoleHolder table, int index) {
        this.table = table;
        this.index = index;
    }

    /**
     * Element i sits 4*i bytes after the vector's first element. With base 100, slot offset 8 and
     * an int 20 stored at 108, element i is read at 132 + 4*i. Callers keep i below the vector
     * length, as toString does, and an absent slot gives 0.
     */
    public final int getCodepoint(int i) {
        TableReader getterGettersTable = this.getTable();
        int filters = getterGettersTable.getOffset(16);
        int ret;
        if (filters != 0) {
            ByteBuffer o = (ByteBuffer) getterGettersTable.buffer;
            int p = filters + getterGettersTable.base;
            int array = o.getInt(p) + p + 4;
            ret = o.getInt(array + i * 4);
        } else {
            ret = 0;
        }
        return ret;
    }

    public final ReaderState getTable() {
        ReaderState cache = (ReaderState) threadLocalCache.get();
        if (cache == null) {
            cache = new ReaderState();
            threadLocalCache.set(cache);
        }
        TableReader aPrev = (TableHolder) this.table.primary;
        int getterGettersTable = aPrev.getOffset(6);
        ReaderState caches;
        // The stored element int is relative to its own position. For index 2 and a vector whose
        // elements start at 200, the element sits at 208, and a value of 40 there puts the entry
        // at 248. If slot 6 is absent, the reader is returned without being moved.
        if (getterGettersTable != 0) {
            int rootTable = getterGettersTable + aPrev.base;
            int listOfGetters = rootTable + ((ByteBuffer) aPrev.buffer).getInt(rootTable) + 4;
            int filters = ((ByteBuffer) aPrev.buffer).getInt(listOfGetters + this.index * 4) + (listOfGetters + this.index * 4);
            cache.buffer = (ByteBuffer) aPrev.buffer;
            ReaderState aPrev2 = cache;
            caches = aPrev2;
            if (((ByteBuffer) aPrev2.buffer) != null) {
                aPrev2.base = filters;
                caches = aPrev2;
                aPrev2.vtableStart = caches.base - ((ByteBuffer) caches.buffer).getInt(caches.base);
                caches.vtableSize = ((ByteBuffer) caches.buffer).getShort(caches.vtableStart);
            } else {
                aPrev2.base = 0;
                aPrev2.vtableStart = 0;
                aPrev2.vtableSize = 0;
            }
        } else {
            caches = cache;
        }
        return caches;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        TableReader getterGettersTable = this.getTable();
        int offset = getterGettersTable.getOffset(4);
        int offset1 = offset != 0 ? ((ByteBuffer) getterGettersTable.buffer).getInt(offset + getterGettersTable.base) : 0;
        sb.append(Integer.toHexString(offset1));
        sb.append(", codepoints:");

        TableReader getterGettersTable2 = this.getTable();
        int filters = getterGettersTable2.getOffset(16);
        int listOfGetters = 0;
        if (filters != 0) {
            int p2 = filters + getterGettersTable2.base;
            int filters2 = p2 + ((ByteBuffer) getterGettersTable2.buffer).getInt(p2);
            int totalGetters = ((ByteBuffer) getterGettersTable2.buffer).getInt(filters2);
            listOfGetters = totalGetters;
        }
        int codepoint = 0;
        String format = " ";
        for (int i = listOfGetters; codepoint < i; ++codepoint) {
            sb.append(Integer.toHexString(getCodepoint(codepoint)));
            sb.append(format);
        }
        return sb.toString();
    }
}
