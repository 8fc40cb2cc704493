/*
 * Builds a full-screen dialog with a photo pager, a toolbar on top and a bottom container, all
 * inside a layout that catches vertical drags. open puts the urls in the adapter and moves to the
 * position. It then gives the count to a bound ToolbarController, shows the dialog and tells the
 * visibility listeners, then the entry-shown listeners. Page swipes also reach the entry-shown
 * listeners. A drag close, the navigation button and dialog dismissal all end in the dismiss
 * listener, which reports the hide and then calls the close listener.
 */
package common.core.android.viewer.gallery;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import common.core.android.viewer.CloseListener;
import common.core.android.viewer.drag.DragConfig;
import common.core.android.viewer.gallery.toolbar.ToolbarController;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * The full-screen photo viewer: a dialog over the screen with a pager of zoomable photos, a
 * toolbar and a bottom panel (bottomContainer). Dragging a photo up or down closes it; so do Back
 * and the toolbar's navigation button.
 */
public final class GalleryWidget {
    public final Dialog dialog;
    public final GalleryToolbar toolbar;
    public final ViewPager viewPager;
    public final FrameLayout bottomContainer;
    public final DragConfig dragConfig;

    public final List<EntryShownListener> entryShownListeners = new ArrayList<>();
    public final List<VisibilityListener> visibilityListeners = new ArrayList<>();
    public CloseListener closeListener;
    public ToolbarController toolbarController;
    /**
     * Starts empty, so the adapter has zero pages before the first open. open stores the caller's
     * array itself, not a copy.
     */
    public String[] urls = new String[0];

    public GalleryWidget(Context context, DragConfig dragConfig) {
        this.dragConfig = dragConfig;
        // The black full-screen theme without a title bar makes the dialog cover the whole screen.
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        DragLayout root = new DragLayout(context);
        root.setBackgroundColor(Color.BLACK);

        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new PhotoPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                notifyEntryShown(position);
            }
        });
        // -1 is MATCH_PARENT, so the pager fills the root. The toolbar and bottom container are
        // added later and are drawn above it.
        root.addView(viewPager, new FrameLayout.LayoutParams(-1, -1));

        Toolbar bar = new Toolbar(context);
        bar.setTitleTextColor(Color.WHITE);
        bar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        // White like the title: the theme's dark tint does not show on the black viewer.
        bar.getNavigationIcon().setTint(Color.WHITE);
        bar.setNavigationOnClickListener(v -> close());
        toolbar = new GalleryToolbar(bar);
        // -2 is WRAP_CONTENT, so the toolbar keeps its own height along the top edge.
        root.addView(bar, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));

        bottomContainer = new FrameLayout(context);
        root.addView(bottomContainer, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));

        dialog.setContentView(root);
        // close() and the drag path both end here by dismissing the dialog. Visibility listeners
        // hear false before the close listener runs, and the copy lets a listener change the list
        // during the call.
        dialog.setOnDismissListener(d -> {
            for (VisibilityListener listener : new ArrayList<>(visibilityListeners)) {
                listener.onVisibilityChanged(false);
            }
            if (closeListener != null) {
                closeListener.onClose();
            }
        });
    }

    /**
     * Shows the photos of urls from the given position. Does nothing while the viewer is open.
     */
    public final void open(String[] urls, int position) {
        // An open call while the viewer shows leaves the shown photos and position as they are.
        if (isShown()) {
            return;
        }
        this.urls = urls;
        // The adapter must learn the new count before setCurrentItem, which limits the item to the
        // adapter's count. For example, a reopen at position 3 with 5 urls after an earlier 2
        // would otherwise be measured against the old 2.
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(position, false);
        // The count is set before notifyEntryShown below, so the controller's first title already
        // uses it.
        if (toolbarController != null) {
            toolbarController.count = urls.length;
        }
        dialog.show();
        for (VisibilityListener listener : new ArrayList<>(visibilityListeners)) {
            listener.onVisibilityChanged(true);
        }
        // Reports the page the pager actually settled on, which can differ from the requested
        // position after clamping.
        notifyEntryShown(viewPager.getCurrentItem());
    }

    public final void close() {
        // close does nothing while the viewer is hidden, so the navigation button and the drag
        // path can call it at any time.
        if (isShown()) {
            dialog.dismiss();
        }
    }

    public final boolean isShown() {
        return dialog.isShowing();
    }

    public final void addEntryShownListener(EntryShownListener listener) {
        entryShownListeners.add(listener);
    }

    public final void addVisibilityListener(VisibilityListener listener) {
        visibilityListeners.add(listener);
    }

    public final void setCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }

    /** The controller keeps the toolbar on the shown entry; it is told the entry count on open. */
    public final void bindToolbar(ToolbarController controller) {
        // Only the controller is stored here. It gets titles only if it is also added with
        // addEntryShownListener.
        this.toolbarController = controller;
    }

    private void notifyEntryShown(int position) {
        // Drops positions outside urls, such as 0 when open got an empty array, so listeners only
        // see valid indexes.
        if (position < 0 || position >= urls.length) {
            return;
        }
        // The copy lets a listener add listeners during the callback without a
        // ConcurrentModificationException.
        for (EntryShownListener listener : new ArrayList<>(entryShownListeners)) {
            listener.onEntryShown(position);
        }
    }

    /** The viewer's toolbar. */
    public static final class GalleryToolbar {
        public final Toolbar toolbar;

        public GalleryToolbar(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }

    /**
     * Each page is a PhotoDraweeView that also serves as its own key object, as isViewFromObject
     * compares them.
     */
    private final class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoDraweeView page = new PhotoDraweeView(container.getContext());
            page.setTag(urls[position]);
            page.setPhotoUri(Uri.parse(urls[position]));
            container.addView(page, new ViewGroup.LayoutParams(-1, -1));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged rebuild all pages, so a reopen never
            // keeps a photo from the earlier urls.
            return POSITION_NONE;
        }
    }

    /**
     * Takes vertical drags from the pager: the pager follows the finger, the drag config is told the
     * offset, and a drag of at least its close distance closes the viewer.
     */
    private final class DragLayout extends FrameLayout {
        /**
         * The system distance a finger must move before the motion counts as a drag.
         */
        private final int touchSlop;
        private float downX;
        private float downY;
        private boolean dragging;

        DragLayout(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = Math.abs(event.getX() - downX);
                    float dy = Math.abs(event.getY() - downY);
                    // Takes the gesture only for one finger moving more vertically than sideways
                    // and past the slop. With a slop of 24, a move of dy 30 and dx 10 starts a
                    // drag, while a pinch or a sideways swipe stays with the photo or the pager.
                    if (event.getPointerCount() == 1 && dy > touchSlop && dy > dx) {
                        dragging = true;
                    }
                    break;
            }
            // Once this returns true, the rest of the gesture goes to onTouchEvent. The flag stays
            // set until up, cancel or the next down.
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Signed distance from the down point recorded during interception; positive means
            // downward.
            float offset = event.getY() - downY;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    viewPager.setTranslationY(offset);
                    dragConfig.onDrag(offset);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // On release the pager snaps back and listeners get 0 before any close, so
                    // whatever they faded returns to full.
                    dragging = false;
                    viewPager.setTranslationY(0f);
                    dragConfig.onDrag(0f);
                    // Only a finished drag can close the viewer. With a closeDistance of 200,
                    // lifting at -250 closes it, lifting at 150 does not, and a cancel never does.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(offset) >= dragConfig.closeDistance) {
                        close();
                    }
                    return true;
            }
            // Every other action is consumed too, so the gesture stays with this layout.
            return true;
        }
    }
}
