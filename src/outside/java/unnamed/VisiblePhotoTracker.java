/*
 * Logs one analytics event the first time each photo item in a RecyclerView is at least half
 * visible. The constructor registers a ScrollCallback and subscribes to the owner's lifecycle,
 * trackVisibleItems scans the attached children, and onDestroy removes the scroll listener again.
 * seenPositions is the shared record of adapter positions already reported, and this class only
 * ever adds to it.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public final class VisiblePhotoTracker implements DefaultLifecycleObserver {
    public final AppConfig analytics;
    public final RecyclerView recyclerView;
    public final SearchAdapter adapter;
    public final MultiModeDelegate seenPositions;
    public final PropertyReference groupIdSource;
    public final ScrollCallback scrollListener;

    public VisiblePhotoTracker(Event owner, AppConfig analytics, RecyclerView recyclerView, SearchAdapter adapter, MultiModeDelegate seenPositions, PropertyReference groupIdSource) {
        owner.getClass();
        analytics.getClass();
        recyclerView.getClass();
        adapter.getClass();
        seenPositions.getClass();
        this.analytics = analytics;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.seenPositions = seenPositions;
        this.groupIdSource = groupIdSource;
        this.scrollListener = new ScrollCallback(3, this);
        recyclerView.i(scrollListener);
        owner.addObserver(this);
    }

    public final void trackVisibleItems() {
        // A LinkedHashMap keeps candidates in child order and holds one photo per position.
        final LinkedHashMap<Integer, Photo2> linkedHashMap = new LinkedHashMap<>();
        final Rect rect = new Rect();
        final int childCount = this.recyclerView.getChildCount();
        // Collect photos that are at least half visible and not reported yet.
        for (int n = 0; n < childCount; n++) {
            final View child = this.recyclerView.getChildAt(n);
            child.getClass();
            if (this.recyclerView.getLayoutManager() == null) {
                continue;
            }
            final int position = LayoutManager.getPosition(child);
            if (position == -1 || ((LinkedHashSet) this.seenPositions.items).contains(position)) {
                continue;
            }
            final SearchAdapter searchAdapter = this.adapter;
            final boolean isPhoto = position >= 0 && position < searchAdapter.items.size()
                    && searchAdapter.items.get(position) instanceof PhotoFeedItem;
            if (!isPhoto || !child.getGlobalVisibleRect(rect)) {
                continue;
            }
            final int height = child.getHeight();
            // A child counts when at least half its height is on screen: a 200-pixel child with
            // 100 visible pixels counts, but not with 99, and a zero height never counts.
            if (height > 0 && (rect.bottom - rect.top) / (float) height >= 0.5f) {
                Object result;
                // A failing getItem is caught and turned into a skipped item, so one bad position
                // does not stop the scan.
                try {
                    final Object item = searchAdapter.getItem(position);
                    result = item instanceof Photo2 ? (Photo2) item : null;
                } catch (Throwable e) {
                    result = new ResultFailure(e);
                }
                final Photo2 photo = (Photo2) (result instanceof ResultFailure ? null : result);
                if (photo != null) {
                    linkedHashMap.put(position, photo);
                }
            }
        }
        for (Map.Entry<Integer, Photo2> entry : linkedHashMap.entrySet()) {
            final int position = entry.getKey();
            final Photo2 photo = entry.getValue();
            // add returns false for a position already present, so a photo is logged at most once;
            // the position is marked before the event is sent.
            if (!((LinkedHashSet) this.seenPositions.items).add(position)) {
                continue;
            }
            final Pair2[] array = new Pair2[4];
            final String photoKey = photo.photoKey;
            photoKey.getClass();
            final String photoId = ResultWrapper.normalizeId(photoKey);
            // groupIdSource must yield a non-null id, or getClass throws before the event is
            // logged.
            final String groupId = (String) this.groupIdSource.get();
            groupId.getClass();
            final Integer version = 2;
            array[0] = new Pair2("analytics_version", version);
            final Long positionValue = (long) position;
            array[1] = new Pair2("position", positionValue);
            array[2] = new Pair2("photo_id", photoId);
            array[3] = new Pair2("group_id", groupId);
            final Map properties = MapUtils.mapOf(array);
            final AnalyticsEvent analyticsEvent = new AnalyticsEvent(null, null, null, properties,
                    "Главная лента фото", "Показ", "Фото", null, AnimationSpeed.NORMAL, 1927);
            this.analytics.logEvent(analyticsEvent);
        }
    }

    @Override
    public final void onDestroy(LifecycleHost owner) {
        owner.getClass();
        // Removes the listener added in the constructor from the view's u0 list, and does nothing
        // when that list is null.
        final ArrayList listeners = this.recyclerView.u0;
        if (listeners != null) {
            listeners.remove(this.scrollListener);
        }
    }
}
