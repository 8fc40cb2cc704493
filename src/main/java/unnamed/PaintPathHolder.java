/*
 * Holds two caller-supplied function objects, plus an anti-aliased Paint and an empty Path created
 * fresh for each instance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.graphics.Paint;
import android.graphics.Path;

public final class PaintPathHolder {
    public final Paint paint;
    public final Path path;
    public final Function1 leftFactory;
    public final Function1 rightFactory;

    public PaintPathHolder(Function1 leftFactory, Function1 rightFactory) {
        this.leftFactory = leftFactory;
        this.rightFactory = rightFactory;
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG, so edges drawn with this paint are smoothed.
        Paint paint = new Paint(1);
        this.paint = paint;
        this.path = new Path();
    }
}
