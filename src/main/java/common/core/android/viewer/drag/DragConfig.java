package common.core.android.viewer.drag;

import java.util.ArrayList;
import java.util.List;

/**
 * The viewer's drag-to-close: listeners follow the drag offset, and a drag of closeDistance pixels
 * or more closes the viewer.
 */
public final class DragConfig {
    public final List<DragListener> listeners = new ArrayList<>();
    public final int closeDistance;

    public DragConfig(int closeDistance) {
        this.closeDistance = closeDistance;
    }

    public final void addDragListener(DragListener listener) {
        listeners.add(listener);
    }

    public final void onDrag(float progress) {
        for (DragListener listener : listeners) {
            listener.onDrag(progress);
        }
    }
}
