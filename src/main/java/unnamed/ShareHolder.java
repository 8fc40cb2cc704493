package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Runs the removal's results on the given dispatcher while the screen's lifecycle lasts.
 */
public final class ShareHolder {
    public final Dispatcher dispatcher;
    public final Lifecycle lifecycle;

    public ShareHolder(Dispatcher dispatcher, Lifecycle lifecycle) {
        this.dispatcher = dispatcher;
        this.lifecycle = lifecycle;
    }
}
