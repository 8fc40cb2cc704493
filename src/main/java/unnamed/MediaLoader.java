package unnamed;

import android.content.Context;

/**
 * Loads a screen's images within the media config's size, on the given dispatcher.
 */
public final class MediaLoader {
    public final Context context;
    public final MediaConfig config;
    public final Dispatcher dispatcher;

    public MediaLoader(Context context, MediaConfig config, Dispatcher dispatcher) {
        this.context = context;
        this.config = config;
        this.dispatcher = dispatcher;
    }
}
