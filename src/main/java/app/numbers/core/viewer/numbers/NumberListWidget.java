/*
 * Builds in code a horizontal scroll view holding a row of plate views for one photo. setPhoto
 * stores the photo, collapses the row and calls render, which rebuilds the row from the photo's
 * plates and adds a "more" label when plates are hidden. Tapping the label expands and re-renders
 * the row. A touch listener and a scroll listener work together so the swipe listener hears once
 * per finger gesture. Listener setters store the listener and, for plate clicks, also push it into
 * the plate views already shown.
 */
package app.numbers.core.viewer.numbers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.data.core.RussianLicencePlate;
import ru.mibevia.numbers.numberplate.NumberPlateView;

import unnamed.Photo2;
import unnamed.PlateClickListener;
import unnamed.PlateConverter;
import unnamed.PlateKey;

/**
 * The plates of the photo the viewer shows, in a row under it. Only the first plate shows until
 * the user expands the row; a tap on a plate goes to the plate click listener, a swipe of the row to
 * the swipe listener.
 */
public final class NumberListWidget {

    public interface ExpandListener {
        void onExpand();
    }

    public interface SwipeListener {
        void onSwipe();
    }

    public final HorizontalScrollView view;
    public final LinearLayout row;
    /**
     * Mirrors the plate views currently in the row, so setPlateClickListener can update them
     * without a re-render.
     */
    public final List<NumberPlateView> plateViews = new ArrayList<>();
    public PlateClickListener plateClickListener;
    public SwipeListener swipeListener;
    public ExpandListener expandListener;
    public Photo2 photo;
    public boolean expanded;
    /**
     * touching is true between finger down and up or cancel; swiped makes sure only one swipe
     * event is sent per touch.
     */
    private boolean touching;
    private boolean swiped;

    @SuppressLint("ClickableViewAccessibility")
    public NumberListWidget(Context context) {
        view = new HorizontalScrollView(context);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // -2 is WRAP_CONTENT in both directions, so the row can grow wider than the screen and
        // scroll.
        view.addView(row, new ViewGroup.LayoutParams(-2, -2));
        view.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                touching = true;
                swiped = false;
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                touching = false;
            }
            // Returns false so the scroll view still handles the touch; this listener only
            // observes it.
            return false;
        });
        // A fling that keeps scrolling after the finger lifts is not counted, because touching is
        // already false.
        view.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            // One event per swipe of the user's finger.
            if (touching && !swiped && swipeListener != null) {
                swiped = true;
                swipeListener.onSwipe();
            }
        });
    }

    public final void setPhoto(Photo2 photo) {
        this.photo = photo;
        // Every new photo starts collapsed.
        this.expanded = false;
        render();
    }

    private void render() {
        // The row is rebuilt from scratch on each render, including the one after expanding.
        row.removeAllViews();
        plateViews.clear();
        List<PlateKey> plates = new ArrayList<>();
        for (Object plate : photo.carplates) {
            PlateKey key = PlateConverter.toRecord(((RussianLicencePlate) plate).plateData());
            // Plates that convert to null are dropped, so all counts below use only the plates
            // that converted.
            if (key != null) {
                plates.add(key);
            }
        }
        // For example, 3 plates collapsed show 1 and expanded show 3. With 0 plates, nothing is
        // shown and no label is added.
        int shown = expanded ? plates.size() : Math.min(1, plates.size());
        // 48 dp in pixels. At density 2 the height is 96 px, and each plate is 96 * 266 / 60 = 425
        // px wide after integer division.
        int height = (int) (48 * view.getResources().getDisplayMetrics().density);
        for (int i = 0; i < shown; i++) {
            NumberPlateView plateView = new NumberPlateView(view.getContext());
            plateView.setNumberPlateData(plates.get(i));
            plateView.setNumberPlateClickListener(plateClickListener);
            // The plate scales to its width: a 266x60 plate at the row's height.
            row.addView(plateView, new LinearLayout.LayoutParams(height * 266 / 60, height));
            plateViews.add(plateView);
        }
        // The label names the hidden count. For example, 3 plates collapsed give hidden = 2, which
        // is passed both as the plural quantity and as the format argument.
        if (shown < plates.size()) {
            TextView more = new TextView(view.getContext());
            more.setTextColor(Color.WHITE);
            int hidden = plates.size() - shown;
            more.setText(view.getResources().getQuantityString(R.plurals.more_plates, hidden, hidden));
            more.setOnClickListener(v -> {
                // Once expanded, the row stays expanded until the next setPhoto. The listener is
                // told after the re-render.
                expanded = true;
                render();
                if (expandListener != null) {
                    expandListener.onExpand();
                }
            });
            // The label has the same height as the plates, so it lines up in the row.
            row.addView(more, new LinearLayout.LayoutParams(-2, height));
        }
    }

    public final void setPlateClickListener(PlateClickListener listener) {
        this.plateClickListener = listener;
        // render reads the field only when it builds views, so plate views that already exist get
        // the new listener here.
        for (NumberPlateView plateView : plateViews) {
            plateView.setNumberPlateClickListener(listener);
        }
    }

    public final void setSwipeListener(SwipeListener listener) {
        this.swipeListener = listener;
    }

    public final void setExpandListener(ExpandListener listener) {
        this.expandListener = listener;
    }

    public final void show() {
        view.setVisibility(View.VISIBLE);
    }

    public final void hide() {
        view.setVisibility(View.GONE);
    }

    public final void setContentAlpha(float alpha) {
        view.setAlpha(alpha);
    }
}
