/*
 * A protobuf-style message with four repeated fields: two long lists and two message lists, one of
 * ConfigEntry and one of ConfigRecord. Fields start as shared empty lists. Each static mutator
 * first replaces a non-mutable list with a mutable copy and stores that copy back, then writes to
 * it; the clear methods put the shared empty list back in place. dynamicMethod answers the
 * runtime's generic requests by number. The single DEFAULT_INSTANCE, registered when the class
 * loads, backs newBuilder and getDefaultInstance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ConfigMessage2 extends ModelConfig {
    /**
     * Shared prototype, registered with ModelConfig by class in the static block below.
     */
    private static final ConfigMessage2 DEFAULT_INSTANCE;

    static {
        ConfigMessage2 component = new ConfigMessage2();
        DEFAULT_INSTANCE = component;
        ModelConfig.registerDefaultInstance(ConfigMessage2.class, component);
    }

    private LongList intValues;
    private LongList longValues;
    private ProtoFieldList entries;
    private ProtoFieldList records;

    /**
     * Both long fields start with the same empty LongArrayList and both message fields with the
     * same EmptyProtoList; mutators copy before writing instead of changing these shared objects.
     */
    public ConfigMessage2 () {
        LongArrayList empty = LongArrayList.EMPTY;
        this.intValues = empty;
        this.longValues = empty;
        EmptyProtoList records = EmptyProtoList.EMPTY;
        this.entries = records;
        this.records = records;
    }

    /**
     * Clearing swaps in the shared empty list rather than emptying in place, so a list obtained
     * earlier from getIntValuesList keeps its old contents.
     */
    public static void clearIntValues(ConfigMessage2 message) {
        LongArrayList empty = LongArrayList.EMPTY;
        message.intValues = empty;
    }

    /**
     * Copy-on-write: the first add replaces a non-mutable list with a mutable copy stored in the
     * message, then appends; later adds reuse that copy directly.
     */
    public static void addAllEntries(ConfigMessage2 message, ArrayList entries) {
        ProtoFieldList list = message.entries;
        ProtoFieldList mutableCopyProto = list;
        if (!((AbstractProtobufList) list).isMutable) {
            mutableCopyProto = ModelConfig.mutableCopyProto(list);
            message.entries = mutableCopyProto;
        }
        ListHelper.addAll(entries, mutableCopyProto);
    }

    public static void clearEntries(ConfigMessage2 message) {
        EmptyProtoList records = EmptyProtoList.EMPTY;
        message.entries = records;
    }

    /**
     * Removal also copies first, so removing from a shared list never touches it; the removal then
     * happens on the message's own copy.
     */
    public static void removeEntry(ConfigMessage2 message, int index) {
        ProtoFieldList list = message.entries;
        ProtoFieldList mutableCopyProto = list;
        if (!((AbstractProtobufList) list).isMutable) {
            mutableCopyProto = ModelConfig.mutableCopyProto(list);
            message.entries = mutableCopyProto;
        }
        mutableCopyProto.remove(index);
    }

    /**
     * Same copy-on-write path as entries, applied to the records list, which accepts any Iterable.
     */
    public static void addAllRecords(ConfigMessage2 message, Iterable records) {
        ProtoFieldList list = message.records;
        ProtoFieldList mutableCopyProto = list;
        if (!((AbstractProtobufList) list).isMutable) {
            mutableCopyProto = ModelConfig.mutableCopyProto(list);
            message.records = mutableCopyProto;
        }
        ListHelper.addAll(records, mutableCopyProto);
    }

    public static void clearRecords(ConfigMessage2 message) {
        EmptyProtoList records = EmptyProtoList.EMPTY;
        message.records = records;
    }

    public static void removeRecord(ConfigMessage2 message, int index) {
        ProtoFieldList list = message.records;
        ProtoFieldList mutableCopyProto = list;
        if (!((AbstractProtobufList) list).isMutable) {
            mutableCopyProto = ModelConfig.mutableCopyProto(list);
            message.records = mutableCopyProto;
        }
        mutableCopyProto.remove(index);
    }

    /**
     * The builder is created from the default instance and cast to ConfigMessage2Builder.
     */
    public static ConfigMessage2Builder newBuilder() {
        return (ConfigMessage2Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addAllLongValues(ConfigMessage2 message, Iterable longValues) {
        LongList list = message.longValues;
        LongList mutableCopyLong = list;
        if (!((AbstractProtobufList) list).isMutable) {
            mutableCopyLong = ModelConfig.mutableCopyLong(list);
            message.longValues = mutableCopyLong;
        }
        ListHelper.addAll(longValues, mutableCopyLong);
    }

    public static void clearLongValues(ConfigMessage2  message) {
        LongArrayList empty = LongArrayList.EMPTY;
        message.longValues = empty;
    }

    /**
     * intValues is stored in a LongList and copied with mutableCopyLong, the same way as
     * longValues.
     */
    public static void addAllIntValues(ConfigMessage2 message, List intValues) {
        LongList list = message.intValues;
        LongList mutableCopyLong = list;
        if (!((AbstractProtobufList) list).isMutable) {
            mutableCopyLong = ModelConfig.mutableCopyLong(list);
            message.intValues = mutableCopyLong;
        }
        ListHelper.addAll(intValues, mutableCopyLong);
    }

    /**
     * Dispatches on method - 1: 0 returns the byte 1, 2 the schema as RawMessageInfo, 3 a new
     * empty message, 4 a builder over the default instance, and 5 the default instance. For
     * example, method 6 gives i = 5 and returns DEFAULT_INSTANCE; any other value, including i =
     * 1, returns null.
     */
    @Override
    public final Object dynamicMethod(int method) {
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ConfigMessage2Builder(DEFAULT_INSTANCE);
                }
                return new ConfigMessage2();
            }
            // The object array names ConfigEntry and ConfigRecord as the element classes of the
            // two message fields, alongside the other field slots.
            Object[] array = new Object[6];
            array[0] = "";
            array[1] = "";
            array[2] = "";
            array[3] = ConfigEntry.class;
            array[4] = "";
            array[5] = ConfigRecord.class;
            return new RawMessageInfo(DEFAULT_INSTANCE, "", array);
        }
        return (byte) 1;
    }

    public final int getEntriesCount() {
        ProtoFieldList list = this.entries;

        return list.size();
    }

    public final int getIntValuesCount() {
        // The count getters cast to LongArrayList and throw ClassCastException if the field holds
        // another LongList type.
        LongArrayList list = (LongArrayList)this.intValues;

        return list.size();
    }

    /**
     * Returns the live field, not a copy; after a copy-on-write mutator runs, a reference obtained
     * earlier no longer reflects the message.
     */
    public final List getIntValuesList() {
        return this.intValues;
    }

    public final int getRecordsCount() {
        ProtoFieldList list = this.records;

        return list.size();
    }

    public final int getLongValuesCount() {
        LongArrayList list = (LongArrayList)this.longValues;

        return list.size();
    }

    /**
     * Positional read from whichever entries list is current; the element is cast to ConfigEntry.
     */
    public final ConfigEntry getEntry(int index) {
        ProtoFieldList list = this.entries;
        Object obj = list.get(index);

        return (ConfigEntry)obj;
    }

    public final ConfigRecord getRecord(int index) {
        ProtoFieldList list = this.records;
        Object obj = list.get(index);

        return (ConfigRecord)obj;
    }

    public final ProtoFieldList getEntriesList() {
        return this.entries;
    }

    public final ProtoFieldList getRecordsList() {
        return this.records;
    }

    public final List getLongValuesList() {
        return this.longValues;
    }
}
