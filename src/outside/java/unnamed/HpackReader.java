/*
 * Reads HPACK (HTTP/2 header compression) input: prefixed integers, raw or Huffman-coded strings,
 * and a dynamic table of recent header entries. The table array fills from its end toward index 0,
 * and head points at the next free slot, so the newest entry sits at head + 1 and the oldest at
 * the last index. insertEntry records each entry in headerList and the table, evicting the oldest
 * entries to stay within maxTableSize. getEntry resolves indexes against the static table first
 * and the dynamic table after it.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;

public final class HpackReader {
    public int headerCount;
    public int dynamicTableSize;
    /**
     * 4096 bytes, the HPACK default limit on the summed entry sizes.
     */
    public int maxTableSize = 4096;
    public final ArrayList<HeaderEntry> headerList = new ArrayList<>();
    public final BufferedSource source;
    public HeaderEntry[] dynamicTable;
    public int head;

    public HpackReader(Source source) {
        this.source = new BufferedSource(source);
        this.dynamicTable = new HeaderEntry[8];
        this.head = 7;
    }

    /**
     * Drops entries from the oldest end until bytesToRecover is covered, then shifts the survivors
     * up by the evicted count. With length 8, head 4 and entries at 5 to 7, evicting one copies
     * slots 5 and 6 to 6 and 7 and sets head to 5.
     */
    public final int evictEntries(int bytesToRecover) {
        int evicted = 0;
        if (bytesToRecover > 0) {
            int index = this.dynamicTable.length - 1;
            int lowest;
            while (true) {
                lowest = this.head;
                if (index < lowest || bytesToRecover <= 0) {
                    break;
                }
                HeaderEntry entry = this.dynamicTable[index];
                entry.getClass();
                int entrySize = entry.size;
                bytesToRecover -= entrySize;
                this.dynamicTableSize -= entrySize;
                this.headerCount--;
                evicted++;
                index--;
            }
            HeaderEntry[] table = this.dynamicTable;
            System.arraycopy(table, lowest + 1, table, lowest + 1 + evicted, this.headerCount);
            this.head += evicted;
        }
        return evicted;
    }

    public final ByteString getEntry(int index) throws IOException {
        if (index >= 0) {
            HeaderEntry[] entries = StaticHeaderTable.entries;
            if (index <= entries.length - 1) {
                return entries[index].name;
            }
        }
        // Dynamic index 0 is the newest entry, found at head + 1.
        int dynamicIndex = index - StaticHeaderTable.entries.length;
        int tableIndex = this.head + 1 + dynamicIndex;
        if (tableIndex >= 0 && tableIndex < this.dynamicTable.length) {
            HeaderEntry entry = this.dynamicTable[tableIndex];
            entry.getClass();
            return entry.name;
        }
        throw new IOException("Header index too large " + (index + 1));
    }

    public final void insertEntry(HeaderEntry entry) {
        this.headerList.add(entry);
        int entrySize = entry.size;
        int maxSize = this.maxTableSize;
        // An entry larger than the whole limit cannot fit, so the table is emptied and the entry
        // is not stored.
        if (entrySize > maxSize) {
            StringUtils2.fill(this.dynamicTable, null);
            this.head = this.dynamicTable.length - 1;
            this.headerCount = 0;
            this.dynamicTableSize = 0;
            return;
        }
        // Bytes over the limit once this entry is added: with 4000 used, a limit of 4096 and a
        // 200-byte entry this gives 104, and zero or less evicts nothing.
        int requiredSpace = (this.dynamicTableSize + entrySize) - maxSize;
        evictEntries(requiredSpace);
        int newCount = this.headerCount + 1;
        HeaderEntry[] table = this.dynamicTable;
        // A full array doubles and the old entries move to its upper half, keeping the
        // newest-at-lower order; from length 8 they land in slots 8 to 15 and head becomes 7.
        if (newCount > table.length) {
            HeaderEntry[] grown = new HeaderEntry[table.length * 2];
            System.arraycopy(table, 0, grown, table.length, table.length);
            this.head = this.dynamicTable.length - 1;
            this.dynamicTable = grown;
        }
        int index = this.head;
        this.head = index - 1;
        this.dynamicTable[index] = entry;
        this.headerCount++;
        this.dynamicTableSize += entrySize;
    }

    // The string is Huffman-coded when the high bit of its length prefix is set.
    public final ByteString readByteString() throws EOFException {
        BufferedSource source = this.source;
        byte firstByte = source.readByte();
        byte[] emptyRef = ByteUtils.EMPTY;
        int isHuffmanEncoded = (firstByte & 0x80) == 128 ? 1 : 0;
        long length = readVarInt(firstByte & 0xFF, 127);
        if (isHuffmanEncoded != 0) {
            Buffer buffer = new Buffer();
            source.getClass();
            int[] code = HuffmanTable.sizes;
            HuffmanNode root = HuffmanTable.root;
            HuffmanNode currentNode = root;
            int bitBuffer = 0;
            int bitsInBuffer = 0;
            long i = 0;
            while (i < length) {
                byte b = source.readByte();
                byte[] emptyByteRef = ByteUtils.EMPTY;
                bitBuffer = (bitBuffer << 8) | (b & 0xFF);
                bitsInBuffer += 8;
                while (bitsInBuffer >= 8) {
                    HuffmanNode[] children = currentNode.children;
                    children.getClass();
                    // Looks up the top 8 unread bits in a 256-way node; an inner node consumes all
                    // 8, while a leaf emits its symbol and consumes only its own code length,
                    // leaving the rest for the next lookup.
                    currentNode = children[(bitBuffer >>> (bitsInBuffer - 8)) & 0xFF];
                    currentNode.getClass();
                    HuffmanNode[] childrenOfChild = currentNode.children;
                    if (childrenOfChild != null) {
                        bitsInBuffer -= 8;
                    } else {
                        buffer.writeByte(currentNode.symbol);
                        bitsInBuffer -= currentNode.bits;
                        currentNode = root;
                    }
                }
                i++;
            }
            while (bitsInBuffer > 0) {
                HuffmanNode[] children = currentNode.children;
                children.getClass();
                // Leftover bits are left-aligned into a byte; decoding stops at an inner node or
                // at a code longer than the bits left, so those bits are treated as padding.
                currentNode = children[(bitBuffer << (8 - bitsInBuffer)) & 0xFF];
                currentNode.getClass();
                HuffmanNode[] childrenOfChild = currentNode.children;
                int bits = currentNode.bits;
                if (childrenOfChild != null || bits > bitsInBuffer) {
                    break;
                }
                buffer.writeByte(currentNode.symbol);
                bitsInBuffer -= bits;
                currentNode = root;
            }
            return buffer.readByteString(buffer.size);
        } else {
            return source.readByteString(length);
        }
    }

    public final int readVarInt(int firstByte, int mask) throws EOFException {
        int masked = firstByte & mask;
        // A prefix value below the mask is the whole number; when it equals the mask, each
        // continuation byte adds 7 more bits, lowest group first. With mask 31 the bytes 31, 0x9A,
        // 0x0A give 31 + 26 + 10·128 = 1337.
        if (masked < mask) {
            return masked;
        }
        int shift = 0;
        while (true) {
            byte b = this.source.readByte();
            byte[] emptyByteRef = ByteUtils.EMPTY;
            int value = (b & 0xFF) & 0x7F;
            masked += value << shift;
            if ((b & 0x80) == 0) {
                return masked;
            }
            shift += 7;
        }
    }
}
