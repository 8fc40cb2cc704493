/*
 * A corner measure holding one float. a passes the float to a shared g call together with 0 and
 * the smaller of half the width and half the height; for a 100×40 rectangle that bound is 20. Two
 * instances are equal when their floats compare equal with ==.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class PercentCornerSize implements CornerMeasure {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
    }

    @Override
    public final float a(RectF f) {
        float min = Math.min(f.width() / 2.0F, f.height() / 2.0F);
        return ContinuationFactory.g(this.percent, 0.0F, min);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PercentCornerSize)) {
            return false;
        }
        PercentCornerSize other = (PercentCornerSize) o;
        return this.percent == other.percent;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.percent)});
    }
}
