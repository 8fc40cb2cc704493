/*
 * Corner size that adds a fixed offset to another corner size's result and never returns less than
 * zero. Nested wrappers are merged at construction, so each instance wraps a corner size that is
 * not itself an OffsetCornerSize.
 */
package unnamed;

import com.google.android.material.shape.CornerSize;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerSize {

    public final CornerSize delegate;
    public final float offset;

    public OffsetCornerSize(float offset, CornerSize delegate) {
        // Flatten nested offsets into a single wrapper
        while (delegate instanceof OffsetCornerSize) {
            OffsetCornerSize inner = (OffsetCornerSize) delegate;
            delegate = inner.delegate;
            offset += inner.offset;
        }

        this.delegate = delegate;
        this.offset = offset;
    }

    @Override
    public float getCornerSize(@NonNull RectF bounds) {
        // A delegate size of 4 with offset -6 sums to -2, which is clamped to 0.
        return Math.max(0, delegate.getCornerSize(bounds) + offset);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OffsetCornerSize)) return false;
        OffsetCornerSize that = (OffsetCornerSize) o;
        return delegate.equals(that.delegate) && offset == that.offset;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{delegate, offset});
    }
}
