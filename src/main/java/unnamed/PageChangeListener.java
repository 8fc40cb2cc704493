package unnamed;

import androidx.viewpager.widget.ViewPager;

import ru.mibevia.numbers.gallery.GalleryActivity;

/**
 * A pager's page listener; `kind` picks what a new page does. Kind 1: the gallery's title follows
 * the shown page.
 */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final int kind;
    public final Object target;

    public PageChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageSelected(int position) {
        ((GalleryActivity) this.target).updateTitle();
    }
}
