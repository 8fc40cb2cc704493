/*
 * Gives each adapter position a grid span: FullSpanFactory items take 1, all others the full
 * spanCount. Example: with spanCount 3, a FullSpanFactory item takes 1 and any other item takes 3.
 */
package unnamed;

public final class PollSpanLookup extends SpanSizeProvider {
    public final Event adapter;
    public final int spanCount;

    public PollSpanLookup(Event adapter, int spanCount) {
        super(4);
        this.adapter = adapter;
        this.spanCount = spanCount;
    }

    @Override
    public final int getSpanSize(int position) {
        ViewHolderFactory item = adapter.getItem(position);

        if (item instanceof FullSpanFactory) {
            return 1;
        }
        return spanCount;
    }
}
