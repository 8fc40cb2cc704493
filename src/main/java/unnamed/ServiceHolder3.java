package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

import drom.licenseplate.editable.view.EditableRegistrationNumberView;

/**
 * The image decoder: decodes a source no larger than needed for the bounds and reads its metadata;
 * metadata it cannot read goes to the error sink and the image comes without it. Or it holds a
 * service or listener and what it needs: over the keyboard helper and the plate input it is the
 * plate view's cursor listener.
 */
public final class ServiceHolder3 implements EditableRegistrationNumberView.OnCursorPositionChangedListener {
    // The state the decoders share: none beyond the class itself.
    public static final Object SHARED_STATE = ServiceHolder3.class;

    public final Context context;
    public final ErrorHandler errors;
    public final Object first;
    public final Object second;

    public ServiceHolder3(Context context, ErrorHandler errors) {
        this.context = context;
        this.errors = errors;
        this.first = null;
        this.second = null;
    }

    public ServiceHolder3(Object first) {
        this(first, null);
    }

    public ServiceHolder3(Object first, Object second) {
        this.context = null;
        this.errors = null;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onCursorPositionChanged(int cursorPosition) {
        ((InputMethodApi) first).onCursorPositionChanged((RegistrationNumberView) second, cursorPosition);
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
