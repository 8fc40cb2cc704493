package unnamed;

import java.util.ArrayList;

/**
 * Follows the photo upload queue: an upload's result, whether uploading goes on, the photos added
 * and a photo's state.
 */
public interface PhotoListener {

    void onEvent(PlateUploadRequest request);

    void onLoadingChanged(boolean isLoading);

    void onListChanged(ArrayList list);

    void onStateChanged(PlateUploadRequest request);
}
