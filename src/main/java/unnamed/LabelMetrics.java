/*
 * Immutable value holding a label's text with a start and end offset as floats; it has no equals
 * or hashCode, so instances compare by identity.
 */
package unnamed;

public final class LabelMetrics {

    public final String content;
    public final float startOffset;
    public final float endOffset;

    public LabelMetrics(final String content, final float startOffset, final float endOffset) {
        this.content = content;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

}
