package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the images of multipart file parts (Dispatcher.sendHttpRequest).
 */
public final class ImageRequest {
    /** The EXIF attributes kept when an image is re-encoded; size attributes change and are left out. */
    private static final String[] EXIF_TAGS = {ExifInterface.TAG_ORIENTATION, ExifInterface.TAG_DATETIME,
            ExifInterface.TAG_DATETIME_ORIGINAL, ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL,
            ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF, ExifInterface.TAG_GPS_LONGITUDE,
            ExifInterface.TAG_GPS_LONGITUDE_REF};

    public final Context context;

    public ImageRequest(Context context) {
        this.context = context;
    }

    /**
     * Decodes the image of source scaled down to fit maxWidth x maxHeight (keeping its aspect ratio
     * when keepRatio, else stretched to fill it) and rotated by rotation degrees; with needExif also
     * its EXIF attributes. Returns (Bitmap, ExifData or null), or null when the image can't be read.
     */
    public ValuePair load(StreamSource source, int maxWidth, int maxHeight, boolean keepRatio, int rotation, boolean needExif) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = source.openStream()) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException e) {
            return null;
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        // Decoding at a power-of-two fraction saves memory; the exact size is reached by scaling.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth && bounds.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = source.openStream()) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleX = Math.min(1F, (float) maxWidth / width);
        float scaleY = Math.min(1F, (float) maxHeight / height);
        if (keepRatio) {
            scaleX = scaleY = Math.min(scaleX, scaleY);
        }
        if (scaleX < 1F || scaleY < 1F || rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
        ExifData exif = null;
        if (needExif) {
            try (InputStream in = source.openStream()) {
                ExifInterface exifInterface = new ExifInterface(in);
                Map<String, String> attributes = new HashMap<>();
                for (String tag : EXIF_TAGS) {
                    String value = exifInterface.getAttribute(tag);
                    if (value != null) {
                        attributes.put(tag, value);
                    }
                }
                exif = new ExifData(attributes);
            } catch (IOException e) {
                exif = null;
            }
        }
        return new ValuePair(bitmap, exif);
    }
}
