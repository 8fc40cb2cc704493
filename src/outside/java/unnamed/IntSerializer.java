/*
 * Singleton serializer for Kotlin Int, described as "kotlin.Int". It reads through decoder.d() and
 * writes through encoder.h with the value's int form.
 */
package unnamed;

public final class IntSerializer implements if1 {
    public static final IntSerializer INSTANCE;
    public static final he2 DESCRIPTOR;

    static {
        IntSerializer serializer = new IntSerializer();
        INSTANCE = serializer;
        DESCRIPTOR = new he2("kotlin.Int", fe2.g);
    }

    @Override
    public final Object deserialize(l70 decoder) {
        decoder.getClass();
        return Integer.valueOf(decoder.d());
    }

    @Override
    public final dw2 getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(mi0 encoder, Object n) {
        // Accepts any Number; a Long or Double is narrowed by intValue.
        encoder.h(((Number) n).intValue());
    }
}
