/*
 * Adds a fixed payload object and integer tag to PayloadBase, which receives the flags.
 */
package unnamed;

public final class TaggedPayload extends PayloadBase {
    public final Object payload;
    public final int tag;
    public TaggedPayload(int tag, int flags, Object payload) {
        super(flags);
        this.payload = payload;
        this.tag = tag;
    }
}
