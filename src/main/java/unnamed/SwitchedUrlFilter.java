package unnamed;

import android.net.Uri;

/**
 * Kind 2: a locked web page stays on its url; links elsewhere are taken here and not followed.
 */
public final class SwitchedUrlFilter implements LinkHandler {
    public final int kind;
    public final Object target;

    public SwitchedUrlFilter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean handle(Uri uri) {
        WebPageParams page = (WebPageParams) target;
        return !uri.toString().equals(page.url);
    }
}
