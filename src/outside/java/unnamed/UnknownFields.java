/*
 * Holds protobuf unknown fields as parallel tag and value arrays, each tag packing the field
 * number above three low bits of wire type. Fields are appended in order while mutable, written
 * back in that order by writeTo, and measured by getSerializedSize, which caches its total. equals
 * and hashCode look only at the count, tags and values.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzjh;
import com.google.android.gms.internal.measurement.zzkl;

import java.util.Arrays;

public final class UnknownFields {
    /**
     * Shared empty instance built immutable, so addField on it goes to
     * CoroutineMarker.checkMutable instead of adding a field.
     */
    public static final UnknownFields EMPTY = new UnknownFields(0, new int[0], new Object[0], false);
    public int count;
    public boolean mutable;
    /**
     * -1 marks the size as not yet computed.
     */
    public int memoizedSize = -1;
    public int[] tags;
    public Object[] values;

    public UnknownFields(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static UnknownFields newMutableInstance() {
        // Starts with room for eight fields, growing as addField needs.
        return new UnknownFields(0, new int[8], new Object[8], true);
    }

    /**
     * Sums each field by wire type. Type 0 adds the tag size and the varint size of the long, 1 an
     * eight-byte fixed field, 2 the tag plus a length-delimited nested message, 3 a nested group,
     * and 5 a four-byte fixed field; any other type throws IllegalStateException.
     */
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        for (int index = 0; index < this.count; index++) {
            int tag = this.tags[index];
            // For tag 10 (binary 1010), the field number is 10 >>> 3 = 1 and the wire type is 10 &
            // 7 = 2.
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType != 0) {
                if (wireType == 1) {
                    ((Long) this.values[index]).getClass();
                    total = HashUtils.addFixedSize(fieldNumber << 3, 8, total);
                } else if (wireType == 2) {
                    ProtoMessage protoMessage = (ProtoMessage) this.values[index];
                    int computeTagSize = CodedWriter.computeTagSize(fieldNumber << 3);
                    int serializedSize = protoMessage.getSerializedSize();
                    total = HashUtils.addLengthDelimitedSize(serializedSize, serializedSize, computeTagSize, total);
                } else if (wireType != 3) {
                    if (wireType == 5) {
                        ((Integer) this.values[index]).getClass();
                        total = HashUtils.addFixedSize(fieldNumber << 3, 4, total);
                    } else {
                        throw new IllegalStateException(new zzkl("Protocol message tag had invalid wire type."));
                    }
                } else {
                    // A group counts its tag size twice, for the start and end tags that writeTo
                    // emits around it, plus the nested fields' own size.
                    total += (CodedWriter.computeGroupTagSize(fieldNumber) << 1) + ((UnknownFields) this.values[index]).getSerializedSize();
                }
            } else {
                long longValue = (Long) this.values[index];
                total += CodedWriter.computeTagSize(fieldNumber << 3) + CodedWriter.computeUInt64SizeNoTag(longValue);
            }
        }
        // Later calls return this total without walking the fields.
        this.memoizedSize = total;
        return total;
    }

    public final void addField(int tag, Object value) {
        if (this.mutable) {
            int currentCount = this.count;
            int[] currentTags = this.tags;
            if (currentCount == currentTags.length) {
                // Full arrays grow by 8 while there are fewer than four entries, otherwise by half
                // the count. So capacity 8 goes to 12, then to 18.
                int growth = currentCount < 4 ? 8 : currentCount >> 1;
                int newLength = currentCount + growth;
                this.tags = Arrays.copyOf(currentTags, newLength);
                this.values = Arrays.copyOf(this.values, newLength);
            }
            int[] updatedTags = this.tags;
            int position = this.count;
            updatedTags[position] = tag;
            this.values[position] = value;
            this.count = position + 1;
            return;
        }
        // An immutable instance does not append; the check goes to CoroutineMarker.checkMutable.
        CoroutineMarker.checkMutable();
    }

    /**
     * Writes each field in stored order, using the writer call that matches its wire type, and
     * brackets a group's nested fields with tags of wire type 3 and 4. An invalid wire type
     * reports an error through CoroutineMarker.reportError and stops, leaving the fields already
     * written in place.
     */
    public final void writeTo(MultiTypeDelegate multiTypeDelegate) throws zzjh {
        if (this.count != 0) {
            for (int index = 0; index < this.count; index++) {
                int tag = this.tags[index];
                Object value = this.values[index];
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                if (wireType != 0) {
                    if (wireType != 1) {
                        if (wireType != 2) {
                            if (wireType != 3) {
                                if (wireType != 5) {
                                    CoroutineMarker.reportError(new zzkl("Protocol message tag had invalid wire type."));
                                    return;
                                }
                                ((CodedWriter) multiTypeDelegate.target).writeFixed32(fieldNumber, ((Integer) value).intValue());
                            } else {
                                ((CodedWriter) multiTypeDelegate.target).writeTag(fieldNumber, 3);
                                ((UnknownFields) value).writeTo(multiTypeDelegate);
                                ((CodedWriter) multiTypeDelegate.target).writeTag(fieldNumber, 4);
                            }
                        } else {
                            multiTypeDelegate.writeMessageField(fieldNumber, (ProtoMessage) value);
                        }
                    } else {
                        ((CodedWriter) multiTypeDelegate.target).writeFixed64(((Long) value).longValue(), fieldNumber);
                    }
                } else {
                    ((CodedWriter) multiTypeDelegate.target).writeUInt64(((Long) value).longValue(), fieldNumber);
                }
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal when the counts match and tags and values agree position by position. Capacity,
        // mutability and the cached size are ignored, and values use their own equals, so nested
        // groups compare recursively.
        if (obj != null && (obj instanceof UnknownFields)) {
            UnknownFields other = (UnknownFields) obj;
            int size = this.count;
            if (size == other.count) {
                int[] ownTags = this.tags;
                int[] otherTags = other.tags;
                for (int index = 0; index < size; index++) {
                    if (ownTags[index] != otherTags[index]) {
                        return false;
                    }
                }
                Object[] ownValues = this.values;
                Object[] otherValues = other.values;
                int valueCount = this.count;
                for (int index = 0; index < valueCount; index++) {
                    if (!ownValues[index].equals(otherValues[index])) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int size = this.count;
        // 527 is 17 * 31, so base starts like a 17-seeded hash over count. With no fields, base =
        // 527 * 31 = 16337 and combined = (16337 + 17) * 31 = 506974, so the result is 506974 + 17
        // = 506991.
        int base = (size + 527) * 31;
        int[] tagArray = this.tags;
        int valuesHash = 17;
        int tagsHash = 17;
        for (int index = 0; index < size; index++) {
            tagsHash = (tagsHash * 31) + tagArray[index];
        }
        int combined = (base + tagsHash) * 31;
        Object[] valueArray = this.values;
        int valueCount = this.count;
        for (int index = 0; index < valueCount; index++) {
            valuesHash = (valuesHash * 31) + valueArray[index].hashCode();
        }
        return combined + valuesHash;
    }
}
