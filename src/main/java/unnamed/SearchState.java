package unnamed;

import java.util.ArrayList;

/**
 * The rows the upload screen's list shows, in order: the uploaded photo with its plates, then the
 * photo sets of its plate.
 */
public final class SearchState {
    public final ArrayList rows = new ArrayList();

    public void reset() {
        rows.clear();
    }
}
