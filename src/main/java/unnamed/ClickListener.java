package unnamed;

import android.view.View;

import androidx.appcompat.app.ActionBar;

import me.relex.photodraweeview.OnPhotoTapListener;

import ru.mibevia.numbers.gallery.GalleryActivity;

/**
 * One class stands in for many single-method callbacks. `kind` picks the branch wherever several
 * interfaces share a method, and `target` is cast to whatever that branch expects. Here: the
 * gallery's photo tap (26). (The other roles are still outside the build.)
 */
public final class ClickListener implements OnPhotoTapListener {
    public final int kind;
    public final Object target;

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
}
