package common.core.android.viewer.gallery;

/** Told when the gallery is shown or hidden. */
public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
