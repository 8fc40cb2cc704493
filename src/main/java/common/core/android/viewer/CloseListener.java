package common.core.android.viewer;

/** Told when the viewer closes. */
public interface CloseListener {
    void onClose();
}
