package common.core.android.viewer.drag;

/** Told the vertical offset, in pixels, of a photo dragged to close the viewer. */
public interface DragListener {
    void onDrag(float progress);
}
