/*
 * Holds a positive width and height with fixed limits of 2048 for maxPixels and 2/3 for ratio.
 * Equality, hashing and the "WxH" text use only the two dimensions.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

public final class ImageSize {
   public final int width;
   public final int height;
   public final float maxPixels;
   public final float ratio;

   /**
    * flags is accepted but not used. The limits are the same for every instance.
    */
   public ImageSize(int width, int height, int flags) {
      this.width = width;
      this.height = height;
      this.maxPixels = 2048.0F;
      this.ratio = 0.6666667F;
      // A width or height of zero or less fails through IdGenerator.throwIllegalState with "Check
      // failed."
      if (width <= 0) {
         IdGenerator.throwIllegalState("Check failed.");
         throw null;
      } else if (height <= 0) {
         IdGenerator.throwIllegalState("Check failed.");
         throw null;
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean notEqual = false;
      boolean same;
      if (other == this) {
         same = true;
      } else {
         same = notEqual;
         if (other instanceof ImageSize) {
            ImageSize size = (ImageSize)other;
            if (this.width != size.width || this.height != size.height) {
               return false;
            }

            same = true;
         }
      }

      return same;
   }

   @Override
   public final int hashCode() {
      // For 640x480: (640 + 31) * 31 + 480 = 21281.
      return (this.width + 31) * 31 + this.height;
   }

   @Override
   public final String toString() {
      // A null locale turns off localization, so 640x480 always prints as "640x480".
      return String.format((Locale)null, "%dx%d", Arrays.copyOf(new Object[]{this.width, this.height}, 2));
   }
}
