/*
 * Message-like class with four optional fields: an int, a boolean and two ConfigMessage2 values.
 * Presence of three of them is tracked in bitField0 bits 1, 4 and 8, and setFirst sets bit 2. The
 * static setters write a field on a given instance and set its bit. The getters return the raw
 * value, or ConfigMessage2's default instance for an unset nested field. One default instance,
 * created and registered with c34 in the static initializer, backs newBuilder and k.
 */
package unnamed;

public final class ConfigMessage extends c34 {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField0;
    private ConfigMessage2 first_;
    private boolean limit_;
    private int second_;
    private ConfigMessage2 timeout_;

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.d();
    }

    public static void setVersion(ConfigMessage message, int value) {
        // Because bit 1 marks the version as set, hasVersion reports true even after a stored 0.
        message.bitField0 |= 1;
        message.second_ = value;
    }

    public static void setFirst(ConfigMessage message, ConfigMessage2 value) {
        message.first_ = value;
        message.bitField0 |= 2;
    }

    public static void setSecond(ConfigMessage message, ConfigMessage2 value) {
        message.timeout_ = value;
        message.bitField0 |= 4;
    }

    public static void setEnabled(ConfigMessage message, boolean value) {
        message.bitField0 |= 8;
        message.limit_ = value;
    }

    @Override
    public final Object k(int i) {
        // Codes are shifted down by one: 1 gives the byte 1, 3 a y44 built from the default
        // instance, 4 a new instance, 5 a new builder and 6 the default instance, while 2 and any
        // other code give null.
        int i1 = i - 1;
        if (i1 != 0) {
            if (i1 != 2) {
                if (i1 != 3) {
                    if (i1 != 4) {
                        if (i1 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ConfigMessageBuilder(DEFAULT_INSTANCE);
                }
                return new ConfigMessage();
            }
            Object[] fields = {"", "", "", "", ""};
            return new y44(DEFAULT_INSTANCE, "", fields);
        }
        return (byte) 1;
    }

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        // The default instance exists and is registered during class initialization, before
        // newBuilder can ask it for a builder.
        c34.j(ConfigMessage.class, configMessage);
    }

    public final int getVersion() {
        return this.second_;
    }

    public final ConfigMessage2 getFirst() {
        ConfigMessage2 value = this.first_;
        // An unset nested field reads as ConfigMessage2's default rather than null, so callers
        // need no null check.
        return value == null ? ConfigMessage2.getDefaultInstance() : value;
    }

    public final ConfigMessage2 getSecond() {
        ConfigMessage2 value = this.timeout_;
        return value == null ? ConfigMessage2.getDefaultInstance() : value;
    }

    public final boolean getEnabled() {
        return this.limit_;
    }

    public final boolean hasVersion() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasEnabled() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasSecond() {
        return (this.bitField0 & 4) != 0;
    }
}
