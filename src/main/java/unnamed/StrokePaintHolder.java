/*
 * Holds an anti-aliased fill-and-stroke paint with stroke width 4, colored from a resource. It
 * also holds an x and y offset and a radius, which start at zero.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;

public final class StrokePaintHolder {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StrokePaintHolder(Context context) {
        paint.setColor(context.getColor(2131034438));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(4);
    }

    public float offsetX;
    public float offsetY;
    public float radius;
}
