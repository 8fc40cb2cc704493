/*
 * Message type with two string fields and one shared default instance, which is created and
 * registered with ModelConfig when the class loads. dynamicMethod answers numbered requests with
 * new or shared objects.
 */
package unnamed;

public final class ProtoMessageLite extends ModelConfig {
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    private int bitField;
    private String name = "";
    private String value = "";

    static {
        final ProtoMessageLite protoMessageLite = new ProtoMessageLite();
        DEFAULT_INSTANCE = protoMessageLite;
        ModelConfig.registerDefaultInstance(ProtoMessageLite.class, protoMessageLite);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Codes are shifted by one: 1 returns byte 1, 3 a ServiceInstance over the default
        // instance, 4 a new empty instance, 5 a DelegatingCurve over the default, and 6 the
        // default itself; 2 and any other code, such as 0 or 7, return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new ServiceInstance(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessageLite();
            case 4:
                return new DelegatingCurve(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }
}
