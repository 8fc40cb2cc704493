/*
 * Protobuf-lite message with a string returned by getText and a field list returned by getEntries,
 * registered as its class's default instance when the class loads. dynamicMethod shifts i down by
 * one: 1 gives the byte 1, 2 gives null, 3 a ServiceInstance over the default instance naming
 * ProtoReportEntry, 4 a fresh message, 5 a DelegatingCurve wrapping the default instance, and 6
 * the default instance itself. Any other number gives null.
 */
package unnamed;

public final class ProtoReportMessage extends ModelConfig {
    private int zze;
    private String zzf = "";
    private ProtoFieldList zzg = ProtoLists.EMPTY;
    private static final ProtoReportMessage DEFAULT_INSTANCE;

    static {
        ProtoReportMessage message = new ProtoReportMessage();
        DEFAULT_INSTANCE = message;
        ModelConfig.registerDefaultInstance(ProtoReportMessage.class, message);
    }

    public final ProtoFieldList getEntries() {
        return zzg;
    }

    @Override
    public final Object dynamicMethod(int i) {
        Object instance;
        switch (i - 1) {

            case 0:
                instance = (byte) 1;
                return instance;
            case 1:

                instance = null;
                return instance;
            case 2:
                Object[] objs = new Object[] {"", "", "", ProtoReportEntry.class};
                instance = new ServiceInstance(DEFAULT_INSTANCE, "", objs);
                return instance;
            case 3:
                instance = new ProtoReportMessage();
                return instance;
            case 4:
                DelegatingCurve instanceCurve = new DelegatingCurve(DEFAULT_INSTANCE);
                instance = instanceCurve;
                return instance;
            case 5:
                instance = DEFAULT_INSTANCE;
                return instance;
            default:
                return null;
        }
    }

    public final String getText() {
        return zzf;
    }
}
