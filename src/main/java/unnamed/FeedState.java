package unnamed;

import java.util.LinkedHashSet;

/**
 * State of the main photo feed between page requests (PhotoSearchRepository.search): the photos
 * loaded so far, the cursor of the next page and whether a page has added nothing new.
 */
public final class FeedState {
    public final LinkedHashSet items = new LinkedHashSet();
    public String cursor;
    public boolean endReached;
}
