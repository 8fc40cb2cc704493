/*
 * A stateless Zoom offered as one shared instance, whose toString returns a fixed label.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class FixedZoom extends Zoom {

    @NonNull
    public static final FixedZoom INSTANCE = new FixedZoom();

    @Override
    public final String toString() {
        return "Zoom.FixedZoom";
    }

}
