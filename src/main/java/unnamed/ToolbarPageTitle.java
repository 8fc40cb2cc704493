/*
 * Keeps a toolbar title showing the one-based page and page count, clearing it while pageCount is
 * 1 or less, its starting value; setPage redraws at once.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarPageTitle implements PageListener {

    public final Toolbar toolbar;
    public int page;
    public int pageCount;

    public ToolbarPageTitle(Toolbar toolbar) {
        this.toolbar = toolbar;
        this.page = 0;
        this.pageCount = 1;
    }

    @Override
    public final void setPage(int page) {
        this.page = page;
        this.updateTitle();
    }

    public final void updateTitle() {
        if(this.pageCount > 1) {
            // page + 1 is added as ints before the string concatenation, so page 2 of 5 shows "3
            // из 5".
            this.toolbar.setTitle(this.page + 1 + " из " + this.pageCount);
        } else {
            this.toolbar.setTitle(null);
        }

    }
}
