/*
 * Prepares reusable paints and colour stops for drawing shadows. The static colour arrays start
 * all zero and are shared by every instance, each with a position array of matching length. The
 * instance colours come from passing the colour -16777216 to ColorMath.withAlpha with alpha 68, 20
 * and 0, and ambientPaint takes the first.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPaints {
    public static final int[] ambientColors = new int[3];
    public static final float[] ambientPositions = new float[]{0.0F, 0.5F, 1.0F};
    public static final int[] spotColors = new int[4];
    public static final float[] spotPositions = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
    public final Path path;
    public final Paint clearPaint;
    public final Paint ambientPaint;
    public final int ambientAlpha;
    public final int spotAlpha;
    public final int noAlpha;
    public final Paint blurPaint;
    public final Paint spotPaint;

    public ShadowPaints() {
        this.path = new Path();
        Paint transparent = new Paint();
        this.clearPaint = transparent;
        this.ambientPaint = new Paint();
        this.ambientAlpha = ColorMath.withAlpha(-16777216, 68);
        this.spotAlpha = ColorMath.withAlpha(-16777216, 20);
        this.noAlpha = ColorMath.withAlpha(-16777216, 0);
        this.ambientPaint.setColor(this.ambientAlpha);
        this.clearPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG; spotPaint copies blurPaint after FILL is set, so it starts
        // with both.
        this.blurPaint = new Paint(4);
        this.blurPaint.setStyle(Paint.Style.FILL);
        this.spotPaint = new Paint(this.blurPaint);
    }
}
