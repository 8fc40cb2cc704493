/*
 * Routes photo-upload callbacks either to one observer or to a list of listeners, depending on a
 * mode fixed at construction. In mode 0 it reacts only to events for the observer's current
 * session uri. A success sends a screen event through the observer's navigator and then uploads
 * the source photo. Uploading or queued shows the empty view, and a failure shows an error. In
 * mode 1 each callback is passed unchanged to every listener in the payload list, in list order,
 * and the upload service's added, removed and stopped calls are turned into list, state and
 * loading callbacks.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;

public final class PhotoFetchListener implements PhotoListener {
    // In mode 0 this is the observer that handles events, in mode 1 the list of listeners events are forwarded to.
    public final Object payload;

    /**
     * Set only by the constructors: 0 together with an observer, 1 together with an empty list.
     * Each callback treats any value other than 0 as the list mode, and the payload casts rely on
     * this pairing.
     */
    public final int mode;

    /**
     * The class itself never adds to this list, so listeners reach it only through the payload
     * field.
     */
    public PhotoFetchListener() {
        mode = 1;
        payload = new ArrayList<>();
    }

    private void dispatchList(ArrayList arrayList) {
    }

    private void dispatchEvent(PlateUploadRequest photoFetchState) {
    }


    public PhotoFetchListener(PhotoUploadObserver payload) {
        this.mode = 0;
        this.payload = payload;
    }

    @Override
    public final void onEvent(PlateUploadRequest photoFetchState) {
        switch (mode) {
            case 0: {
                PlateUploadRequest event = photoFetchState;
                PhotoUploadObserver observer = (PhotoUploadObserver) payload;
                Integer messageRes = 2131820760;
                Integer titleRes = 2131820757;
                AnalyticsDispatcher navigator = observer.navigator;
                StateViewDelegate view = observer.view;
                Uri uri = event.uri;
                // Events for any other uri, failures included, are dropped without touching the
                // view.
                if (uri.equals(observer.sessionHolder.uri)) {
                    UploadState result = event.status;

                    if (result == UploadState.UPLOAD_SUCCESS) {
                        PhotoItem2 photoItem = event.photoItem;
                        AnimationSpeed speed = AnimationSpeed.NORMAL;
                        // Title, message, parameters and speed are the same in both branches; only
                        // the action resource differs, chosen by whether the item is known and has
                        // isEmptyCarplates set. A null item takes the second branch.
                        if (photoItem != null && photoItem.isEmptyCarplates) {
                            HashMap params = new HashMap();
                            Integer actionRes = 2131820762;
                            navigator.dispatch(new ScreenEvent(titleRes, messageRes, actionRes, params, null, null, null, null, null, null, speed));
                        } else {
                            HashMap params = new HashMap();
                            Integer actionRes = 2131820761;
                            navigator.dispatch(new ScreenEvent(titleRes, messageRes, actionRes, params, null, null, null, null, null, null, speed));
                        }

                        // The upload starts only after the navigation event has been sent. A
                        // success whose photo is not known yet leaves the view as it was.
                        if (photoItem != null) {
                            observer.uploadPhoto(photoItem.sourcePhoto);
                        }
                    } else if (result == UploadState.UPLOADING) {
                        // An upload that runs and one that waits in the queue both show the empty
                        // view.
                        view.showEmpty();
                    } else if (result == UploadState.IN_QUEUE) {
                        view.showEmpty();
                    } else {
                        // The failed states: 0 file not found, 1 out of memory (too big), 2 any
                        // other failure.
                        int failOrdinal = result == UploadState.FILE_NOT_FOUND ? 0 : result == UploadState.OUT_OF_MEMORY ? 1 : 2;
                        switch (failOrdinal) {
                            case 0: {
                                StateViewDelegate errorView = view;
                                String message = "Файл фото не найден.";
                                errorView.showError(message);
                                view.setRetryClickListener(null);
                                break;
                            }
                            case 1: {
                                StateViewDelegate errorView = view;
                                String message = "Размер фотографии слишком велик, попробуйте загрузить другую.";
                                errorView.showError(message);
                                view.setRetryClickListener(null);
                                break;
                            }
                            // Unlike the other two failures, this one leaves the view's current
                            // retry listener in place, while those two clear it.
                            case 2: {
                                StateViewDelegate errorView = view;
                                String message = "Произошла неизвестная ошибка";
                                errorView.showError(message);
                                break;
                            }
                        }
                    }

                }
                break;
            }
            default: {
                ArrayList payload = (ArrayList) this.payload;
                // The size is read once before the loop, so a listener added to the list during
                // dispatch does not receive this event.
                int size = payload.size();
                for (int i = 0; i < size; i++) {
                    PhotoListener listener = (PhotoListener) payload.get(i);
                    listener.onEvent(photoFetchState);
                }
            }
        }

    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        switch (mode) {
            case 0: {
                boolean loading = isLoading;
                // Only the start of loading changes the view. A false value is ignored, so the
                // view stays as the last event left it.
                if (loading) {
                    ((PhotoUploadObserver) payload).view.showEmpty();
                }
                break;
            }
            default: {
                ArrayList payload = (ArrayList) this.payload;
                int size = payload.size();
                for (int i = 0; i < size; i++) {
                    PhotoListener listener = (PhotoListener) payload.get(i);
                    listener.onLoadingChanged(isLoading);
                }
            }
        }
    }

    @Override
    public final void onListChanged(ArrayList list) {
        switch (mode) {
            case 0: {
                // The observer mode does nothing with list changes, and the same holds for state
                // changes below.
                break;
            }
            default: {
                ArrayList payload = (ArrayList) this.payload;
                int size = payload.size();
                for (int i = 0; i < size; i++) {
                    PhotoListener listener = (PhotoListener) payload.get(i);
                    listener.onListChanged(list);
                }
            }
        }
    }

    @Override
    public final void onStateChanged(PlateUploadRequest photoFetchState) {
        switch (mode) {
            case 0: {
                break;
            }
            default: {
                ArrayList payload = (ArrayList) this.payload;
                int size = payload.size();
                for (int i = 0; i < size; i++) {
                    PhotoListener listener = (PhotoListener) payload.get(i);
                    listener.onStateChanged(photoFetchState);
                }
            }
        }
    }

    // The upload service's calls on the registry (mode 1): photos added to the queue, one removed,
    // the service stopped.
    public void onAdded(java.util.List added) {
        // Copies the incoming list, so listeners receive a separate ArrayList rather than the
        // caller's list; a null list throws a NullPointerException here.
        onListChanged(new ArrayList<>(added));
    }

    public void onRemoved(PlateUploadRequest request) {
        // A removal reaches listeners as a state change carrying the removed request.
        onStateChanged(request);
    }

    public void onStopped(boolean server) {
        // The server flag is not used. Stopping is reported as loading false, which in mode 0 has
        // no effect.
        onLoadingChanged(false);
    }
}
