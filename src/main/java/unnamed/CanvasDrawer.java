/*
 * Single-method callback that draws its content onto the Canvas it receives.
 */
package unnamed;

import android.graphics.Canvas;

public interface CanvasDrawer {
    void draw(Canvas canvas);
}
