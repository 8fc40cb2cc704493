/*
 * Message type whose static block creates one shared default instance and registers it with
 * ModelConfig under this class. dispatchMethod answers numbered requests from the base class, and
 * the accessors expose the element list.
 */
package unnamed;

public final class ProtoMessage3 extends ModelConfig {
    private static final ProtoMessage3 defaultInstance;
    private ProtoFieldList elements = EmptyProtoList.EMPTY;

    static {
        ProtoMessage3 protoMessage3 = new ProtoMessage3();
        defaultInstance = protoMessage3;
        ModelConfig.registerDefault(ProtoMessage3.class, protoMessage3);
    }

    public static ProtoMessage3 getDefaultInstance() {
        return defaultInstance;
    }

    @Override // unnamed.ModelConfig
    public final Object dispatchMethod(int i) {
        Object x;
        // Codes shift down by one: 1 yields byte 1, 3 a ServiceInstance over the default instance,
        // 4 a new instance, 5 a DelegatingCurve over the default, 6 the default itself, others
        // null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", ProtoReportMessage.class};
            ProtoMessage3 protoMessage3 = defaultInstance;
            x = new ServiceInstance(protoMessage3, "", objArr);
        } else {
            if (i2 == 3) {
                return new ProtoMessage3();
            }
            if (i2 == 4) {
                return new DelegatingCurve(defaultInstance);
            }
            if (i2 != 5) {
                return null;
            }
            x = defaultInstance;
        }
        return x;
    }

    public final int getElementCount() {
        return this.elements.size();
    }

    public final ProtoFieldList getElements() {
        return this.elements;
    }
}
