package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * The image decoder: decodes a source no larger than needed for the bounds and reads its metadata;
 * metadata it cannot read goes to the error sink and the image comes without it. (The other roles
 * of this class are still outside the build.)
 */
public final class ServiceHolder3 {
    // The state the decoders share: none beyond the class itself.
    public static final Object SHARED_STATE = ServiceHolder3.class;

    public final Context context;
    public final ErrorHandler errors;

    public ServiceHolder3(Context context, ErrorHandler errors) {
        this.context = context;
        this.errors = errors;
    }

    /**
     * Decodes the source to fit within maxWidth by maxHeight (fill: to cover them instead), keeping
     * its aspect, never scaled up, then turned by rotation degrees. readMetadata: the source's EXIF
     * orientation comes with it.
     */
    public DecodeResult decode(UriSupplier source, int maxWidth, int maxHeight, boolean fill, int rotation,
            boolean readMetadata) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = source.open()) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + source.uri);
        }
        float widthRatio = (float) maxWidth / bounds.outWidth;
        float heightRatio = (float) maxHeight / bounds.outHeight;
        float scale = Math.min(1f, fill ? Math.max(widthRatio, heightRatio) : Math.min(widthRatio, heightRatio));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (options.inSampleSize * 2 * scale <= 1f) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = source.open()) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + source.uri);
        }
        int width = Math.max(1, Math.round(bounds.outWidth * scale));
        int height = Math.max(1, Math.round(bounds.outHeight * scale));
        Matrix matrix = new Matrix();
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        matrix.postRotate(rotation);
        if (!matrix.isIdentity()) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        ImageMetadata metadata = null;
        if (readMetadata) {
            try (InputStream in = source.open()) {
                metadata = new ImageMetadata(new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL));
            } catch (IOException | RuntimeException e) {
                errors.onError(e);
            }
        }
        return new DecodeResult(bitmap, metadata);
    }
}
