package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos a detail screen's set shows, the listener told of a tap, and the adapter showing them.
 */
public final class RatingsHolder {
    public final List<Photo2> photos = new ArrayList<>();
    public OnPhotoClickListener listener;
    public RecyclerAdapter adapter;
}
