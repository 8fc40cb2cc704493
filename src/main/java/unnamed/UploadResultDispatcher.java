package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the upload queue's events to every listener, in the order they were added.
 */
public final class UploadResultDispatcher implements PhotoListener {
    public final ArrayList listeners = new ArrayList<>();

    @Override
    public void onEvent(PlateUploadRequest request) {
        for (Object listener : new ArrayList<>(listeners)) {
            ((PhotoListener) listener).onEvent(request);
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        for (Object listener : new ArrayList<>(listeners)) {
            ((PhotoListener) listener).onLoadingChanged(isLoading);
        }
    }

    @Override
    public void onListChanged(ArrayList list) {
        for (Object listener : new ArrayList<>(listeners)) {
            ((PhotoListener) listener).onListChanged(list);
        }
    }

    @Override
    public void onStateChanged(PlateUploadRequest request) {
        for (Object listener : new ArrayList<>(listeners)) {
            ((PhotoListener) listener).onStateChanged(request);
        }
    }

    // The names the service controller calls these events by.

    public void onAdded(List added) {
        onListChanged(new ArrayList<>(added));
    }

    public void onRemoved(PlateUploadRequest request) {
        onStateChanged(request);
    }

    /**
     * Uploading has stopped, by the user's stop command (server true) or otherwise.
     */
    public void onStopped(boolean server) {
        onLoadingChanged(false);
    }
}
