package unnamed;

import java.util.ArrayList;

/**
 * The uris a multi-pick produced (copied into the cache, in pick order) with the request's status
 * code handed back unchanged.
 */
public final class MultiUriResult {
    public final ArrayList items;
    public final int status;

    public MultiUriResult(ArrayList items, int status) {
        this.items = items;
        this.status = status;
    }
}
