/*
 * Immutable holder for a single `Source` reference.
 */
package unnamed;

public final class SourceHolder
{
    public final Source source;

    public SourceHolder(Source source)
    {
        this.source = source;
    }
}
