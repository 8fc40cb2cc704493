/*
 * Creates a SearchClient and builds the initial search state from the camera controller's state.
 * The client's listener, which points back at this holder, is attached last, once that state
 * exists.
 */
package unnamed;

import android.content.Context;

public final class SearchClientHolder {
    public SearchRequest pendingClient;
    public final SearchClient client;
    public final CameraController config;
    public SearchState router;

    public SearchClientHolder(Context context, CameraController config) {
        this.client = new SearchClient(context);
        this.config = config;
        LambdaDispatcher lambda = new LambdaDispatcher(29, this);
        this.router = new SearchState(SearchMode.DEFAULT, config.state());
        this.client.listener = lambda;
    }
}
