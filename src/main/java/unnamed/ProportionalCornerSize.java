/*
 * Sizes a shape corner as a fixed fraction of the shorter side of its bounds, and compares, hashes
 * and prints instances by that fraction.
 */
package unnamed;

import com.google.android.material.shape.CornerSize;
import android.graphics.RectF;

import java.util.Arrays;

public final class ProportionalCornerSize implements CornerSize {
   public final float fraction;

   public ProportionalCornerSize(float fraction) {
      this.fraction = fraction;
   }

   @Override
   public final float getCornerSize(RectF bounds) {
      // For bounds 200 wide and 100 tall with fraction 0.5, the shorter side 100 gives a corner
      // size of 50.
      return Math.min(bounds.width(), bounds.height()) * this.fraction;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      if (this == other) {
         same = true;
      } else {
         if (!(other instanceof ProportionalCornerSize)) {
            return false;
         }

         if (this.fraction != ((ProportionalCornerSize)other).fraction) {
            return false;
         }

         same = true;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      // Hashes the boxed fraction, matching equals, which compares only the fraction.
      return Arrays.hashCode(new Object[]{this.fraction});
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // The percentage is truncated, not rounded: a fraction of 0.333 prints as "33%".
      builder.append((int)(this.fraction * 100.0F));
      builder.append("%");
      return builder.toString();
   }
}
