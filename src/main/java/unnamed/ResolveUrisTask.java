/*
 * Task that copies each Uri in the list to cache through the controller's copyToCache. It returns
 * the results in input order, tagged with the request id, as a MultiUriResult.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;

public final class ResolveUrisTask implements Task {
    public final ArrayList uris;
    public final Context2 context;
    public final NumberPlateScreenController callback;
    public final int requestId;

    public ResolveUrisTask(ArrayList list, Context2 context2, NumberPlateScreenController resultListener3, int i) {
        this.uris = list;
        this.context = context2;
        this.callback = resultListener3;
        this.requestId = i;
    }

    @Override
    public final Object run() {
        // Sized to the input count; an empty list still yields a result tagged with requestId.
        ArrayList arrayList = new ArrayList(this.uris.size());
        int size = this.uris.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(this.callback.copyToCache((Uri) this.uris.get(i), this.context));
        }
        return new MultiUriResult(arrayList, this.requestId);
    }
}
