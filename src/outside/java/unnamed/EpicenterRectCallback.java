/*
 * Supplies a fixed rectangle as a transition's epicenter. Mode 0 returns it unchanged, and any
 * other mode returns null when the rectangle is empty.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {
    public final int mode;
    public final Rect epicenter;

    public EpicenterRectCallback(int mode, Rect rect) {
        this.mode = mode;
        epicenter = rect;
        super();
    }

    @Override
    public final Rect onGetEpicenter(final Transition transition) {
        switch (this.mode) {
            case 0: {
                return this.epicenter;
            }
            default: {
                Rect epicenter = this.epicenter;
                // Rect.isEmpty is true when width or height is zero or negative, so for example
                // (10, 10, 10, 50) yields null here.
                if (epicenter.isEmpty()) {
                    epicenter = null;
                }
                return epicenter;
            }
        }
    }
}
