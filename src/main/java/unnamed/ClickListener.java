package unnamed;

import android.view.View;

import androidx.appcompat.app.ActionBar;

import me.relex.photodraweeview.OnPhotoTapListener;

import ru.mibevia.numbers.gallery.GalleryActivity;

/**
 * One class stands in for many single-method callbacks. `kind` picks the branch wherever several
 * interfaces share a method, and `target` is cast to whatever that branch expects. Here: the
 * gallery's photo tap (26); a poll answer's click (30), telling the item the sum of its two ints. (The other roles are still outside the build.)
 */
public final class ClickListener implements OnPhotoTapListener, View.OnClickListener {
    public final int kind;
    public final Object target;
    public int first;
    public int second;

    /**
     * Nothing here checks that kind and target match; the first callback that runs does.
     */
    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * A tap on a gallery photo hides the action bar and the system bars, or shows them again; the
     * content is laid out as if they were hidden either way.
     */
    @Override
    public void onPhotoTap(View view, float x, float y) {
        GalleryActivity activity = ((GalleryPagerAdapter) this.target).activity;
        ActionBar actionBar = activity.getSupportActionBar();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (actionBar.isShowing()) {
            actionBar.hide();
            activity.decorView.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            actionBar.show();
            activity.decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * Holds the two ints so a click can report their sum without recomputing it.
     */
    public ClickListener(ItemViewHolder5 owner, int first, int second) {
        this.kind = 30;
        this.target = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        // The item is read when the click happens, so a later assignment takes effect. While it is
        // null, clicks do nothing.
        DispatchLambda over = ((ItemViewHolder5) this.target).item;

        if (over != null) {
            over.invoke(this.first + this.second);
        }
    }
}
