/*
 * Declares decoding of an EncodedImage with a bitmap config into a CloseableReference, plus a
 * variant that also takes an int and a ColorSpace.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public interface ImageDecoder2 {
    CloseableReference decode(final EncodedImage encodedImage, final Bitmap.Config config);

    CloseableReference decodeSampled(final EncodedImage encodedImage, final Bitmap.Config config, final int n, final ColorSpace colorSpace);
}
