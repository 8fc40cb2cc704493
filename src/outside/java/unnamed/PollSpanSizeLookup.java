/*
 * Gives the item equal to the selected photo a span size of 2 and every other item 1, reading
 * items from the adapter state by position.
 */
package unnamed;

import java.util.ArrayList;

public final class PollSpanSizeLookup extends SpanLookup {
  public final PhotosListObserver state;

  public PollSpanSizeLookup(PhotosListObserver state) {
    super(4);
    this.state = state;
  }

  @Override
  public final int getSpanSize(int position) {
    PhotosListObserver state = this.state;
    Object item = ((ArrayList) state.adapterState.items).get(position);
    // A null item throws NullPointerException rather than getting size 1.
    item.getClass();
    return ((PhotoItem) item).equals(state.selected) ? 2 : 1;
  }
}
