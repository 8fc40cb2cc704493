/*
 * Draws a fixed list of child drawers onto one canvas in the order they were passed, skipping null
 * entries; the list is a fixed-size view over the constructor's varargs array.
 */
package unnamed;

import android.graphics.Canvas;

import java.util.Arrays;
import java.util.List;

public class CompositeDrawable implements CanvasDrawer {
    public final List<CanvasDrawer> drawables;

    public CompositeDrawable(CanvasDrawer... drawables) {
        List<CanvasDrawer> list = Arrays.asList(drawables);
        list.getClass();
        this.drawables = list;
    }

    @Override
    public final void draw(Canvas canvas) {
        for (CanvasDrawer drawer : this.drawables) {
            if (drawer != null) {
                drawer.draw(canvas);
            }
        }
    }
}
