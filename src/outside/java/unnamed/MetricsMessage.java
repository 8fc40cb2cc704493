/*
 * Stores one metrics record whose optional fields carry presence bits in bitField0: timestamp 1,
 * title 2, description 4, size 8, ratio 32. Static setters store a value and set its bit, clear
 * methods drop the bit and restore a default, and has methods test the bit. The shared default
 * instance is created and registered with ModelConfig when the class loads. dynamicMethod answers
 * the base class's numbered requests.
 */
package unnamed;

public final class MetricsMessage extends ModelConfig {
    private int bitField0;
    private long timestamp;
    private long size;
    private float floatValue;
    private double ratio;
    private String title = "";
    private String description = "";

    private static final MetricsMessage DEFAULT_INSTANCE;

    public static void setTimestamp(MetricsMessage message, long value) {
        message.bitField0 |= 1;
        message.timestamp = value;
    }

    public static void setTitle(MetricsMessage message,  String value) {
        // A null value throws NullPointerException before the bit is set, leaving the message
        // unchanged.
        value.getClass();
        message.bitField0 |= 2;
        message.title = value;
    }

    public static void setDescription(MetricsMessage message,  String value) {
        value.getClass();
        message.bitField0 |= 4;
        message.description = value;
    }

    public static void clearDescription(MetricsMessage message) {
        // -5 is ~4, so only the description bit goes, e.g. 0b1101 becomes 0b1001; -9 and -33 below
        // do the same for size and ratio.
        message.bitField0 &= -5;
        message.description = DEFAULT_INSTANCE.description;
    }

    public static void setSize(MetricsMessage message, long value) {
        message.bitField0 |= 8;
        message.size = value;
    }

    public static void clearSize(MetricsMessage message) {
        message.bitField0 &= -9;
        message.size = 0L;
    }

    public static void setRatio(MetricsMessage message, double value) {
        message.bitField0 |= 32;
        message.ratio = value;
    }

    public static void clearRatio(MetricsMessage message) {
        message.bitField0 &= -33;
        message.ratio = 0.0;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getSize() {
        return this.size;
    }

    public final double getRatio() {
        return this.ratio;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasDescription() {
        return (this.bitField0 & 4) != 0;
    }

    public final boolean hasSize() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasRatio() {
        return (this.bitField0 & 32) != 0;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Requests shift down by one: 1 gives the byte 1, 3 a ServiceInstance over the default, 4
        // a new instance, 5 a builder and 6 the default; 2 and any other value give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] lookup = new Object[]{"", "", "", "", "", "", ""};
                return new ServiceInstance(DEFAULT_INSTANCE, "", lookup);
            case 3:
                return new MetricsMessage();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static MessageBuilder2 newBuilder() {
        return (MessageBuilder2) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        // Runs at class load, before any method can read DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = new MetricsMessage();
        ModelConfig.registerDefaultInstance(MetricsMessage.class, DEFAULT_INSTANCE);
    }
}
