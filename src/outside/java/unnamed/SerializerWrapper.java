/*
 * Lets a ValueSerializer carry null values. serialize writes a null through the encoder or
 * delegates. deserialize delegates only when decoder.g() returns true, else returns null. Equality
 * and hashing both follow the inner serializer, so they stay consistent.
 */
package unnamed;

public final class SerializerWrapper  implements ValueSerializer {
    public final ValueSerializer serializer;
    public final SerializerDescriptor descriptor;

    public SerializerWrapper(ValueSerializer serializer) {
        // A null serializer throws NullPointerException before any field is set.
        serializer.getClass();
        this.serializer = serializer;
        // Wrapped once here, so getDescriptor hands back the same object on each call.
        this.descriptor = new SerializerDescriptor(serializer.getDescriptor());
    }

    @Override
    public final dw2 getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        if (value != null) {
            encoder.encode(this.serializer, value);
        } else {
            encoder.encodeNull();
        }

    }

    @Override
    public final Object deserialize(l70 decoder) {
        decoder.getClass();
        return decoder.g() ? decoder.b(this.serializer) : null;
    }

    @Override
    public final int hashCode() {
        return this.serializer.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (SerializerWrapper.class != other.getClass()) {
            return false;
        } else {
            SerializerWrapper wrapper = (SerializerWrapper) other;
            return Objects2.equal(this.serializer, wrapper.serializer);
        }
    }
}
