/*
 * Pairs an int tag with an arbitrary object value, both fixed at construction, as a TaggedValue.
 */
package unnamed;

public final class TaggedHolder implements TaggedValue
{
    public final int tag;

    public final Object value;

    public TaggedHolder(
        final int tag,
        final Object value
    ) {
        this.tag = tag;
        this.value = value;
    }
}
