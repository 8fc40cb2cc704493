/*
 * Holds one ComponentHolder4 in a final field so it can be passed along.
 */
package unnamed;

public final class SourceHolder3 {
    public final ComponentHolder4 source;

    public SourceHolder3(ComponentHolder4 source) {
        this.source = source;
    }
}
