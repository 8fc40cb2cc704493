package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

/**
 * Stand-in for the image cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper is
 * served by no registry). It loads an image from a uri off the main thread (sampled down to the
 * screen, turned by its EXIF orientation), shows it with a crop window over it (CropOverlayView),
 * and crops for real: the window's part of the image, read again from the uri, is written to the
 * output uri, and the complete listener gets the result. A source that can't be read reaches the
 * complete listener as a failed result.
 */
public class CropImageView extends FrameLayout {

    /** Gets the result of a crop started with h(...). */
    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** A finished crop: where the crop went, or why it failed. */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /** The output uri, or null when the crop failed. */
        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }

    private static final int MAX_CROP_SIDE = 4096;

    private final ImageView imageView;
    private final CropOverlayView overlay;
    private final ProgressBar progressBar;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RectF imageBounds = new RectF();

    /** The image load in progress, or null. */
    public WeakReference R;
    /** Degrees the loaded image is turned by. */
    public int u;
    public OnCropImageCompleteListener H;

    private Bitmap bitmap;
    private Uri imageUri;
    private int loadedSampleSize = 1;
    private boolean showProgressBar = true;
    private boolean saving;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlay = new CropOverlayView(context);
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setShowProgressBar(boolean showProgressBar) {
        this.showProgressBar = showProgressBar;
        g();
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.H = listener;
    }

    /** Loads the image at the uri in the background and shows it when it is there. */
    public void setImageUriAsync(Uri uri) {
        if (uri == null) {
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        double densityAdj = metrics.density > 1 ? 1 / metrics.density : 1;
        int requestedWidth = (int) (densityAdj * metrics.widthPixels);
        int requestedHeight = (int) (densityAdj * metrics.heightPixels);
        Context context = getContext().getApplicationContext();
        Object load = new Object();
        R = new WeakReference<>(load);
        bitmap = null;
        g();
        new Thread(() -> {
            Bitmap loaded = null;
            int sampleSize = 1;
            int degrees = 0;
            Exception error = null;
            try {
                int[] size = readSize(context, uri);
                sampleSize = sampleSize(size[0], size[1], requestedWidth, requestedHeight);
                loaded = decode(context, uri, sampleSize);
                degrees = readDegrees(context, uri);
            } catch (IOException | RuntimeException e) {
                loaded = null;
                error = e;
            }
            Bitmap result = loaded;
            Exception loadError = error;
            int resultSample = sampleSize;
            int resultDegrees = degrees;
            mainHandler.post(() -> {
                if (R == null || R.get() != load) {
                    if (result != null) {
                        result.recycle();
                    }
                    return;
                }
                R = null;
                g();
                if (result != null) {
                    u = resultDegrees;
                    e(result, 0, uri, resultSample, resultDegrees);
                } else if (H != null) {
                    // A source that can't be read ends as a failed result, with the load's error.
                    H.onCropImageComplete(this, new CropResult(null, loadError));
                }
            });
        }, "cropper-load").start();
    }

    /** Shows a loaded image: the bitmap as decoded, the sample size it was decoded at, and how far it is to be turned. */
    public void e(Bitmap bitmap, int imageResource, Uri uri, int loadedSampleSize, int degreesRotated) {
        this.bitmap = rotate(bitmap, degreesRotated);
        this.imageUri = uri;
        this.loadedSampleSize = loadedSampleSize;
        this.u = degreesRotated;
        imageView.setImageBitmap(this.bitmap);
        layoutImage();
    }

    /** Shows the progress bar while an image loads or a crop is written, when it is to be shown at all. */
    public void g() {
        boolean busy = (bitmap == null && R != null) || saving;
        progressBar.setVisibility(showProgressBar && busy ? VISIBLE : GONE);
    }

    /** The whole image, in the pixels of the image at the uri (turned by its orientation). */
    public Rect getWholeImageRect() {
        if (bitmap == null) {
            return null;
        }
        return new Rect(0, 0, bitmap.getWidth() * loadedSampleSize, bitmap.getHeight() * loadedSampleSize);
    }

    /** The crop window, in the pixels of the image at the uri (turned by its orientation). */
    public Rect getCropRect() {
        if (bitmap == null || imageBounds.isEmpty()) {
            return null;
        }
        RectF window = overlay.getCropWindow();
        int width = bitmap.getWidth() * loadedSampleSize;
        int height = bitmap.getHeight() * loadedSampleSize;
        int left = Math.round((window.left - imageBounds.left) / imageBounds.width() * width);
        int top = Math.round((window.top - imageBounds.top) / imageBounds.height() * height);
        int right = Math.round((window.right - imageBounds.left) / imageBounds.width() * width);
        int bottom = Math.round((window.bottom - imageBounds.top) / imageBounds.height() * height);
        return new Rect(Math.max(0, left), Math.max(0, top), Math.min(width, right), Math.min(height, bottom));
    }

    /** Crops in the background and writes the crop to the output uri in the given format and quality. */
    public void h(Uri outputUri, Bitmap.CompressFormat format, int quality) {
        Rect cropRect = getCropRect();
        Uri sourceUri = imageUri;
        int degrees = u;
        if (cropRect == null || sourceUri == null) {
            return;
        }
        Context context = getContext().getApplicationContext();
        saving = true;
        g();
        new Thread(() -> {
            Exception error = null;
            try {
                int[] size = readSize(context, sourceUri);
                int longest = Math.max(size[0], size[1]);
                int sampleSize = 1;
                while (longest / sampleSize > MAX_CROP_SIDE) {
                    sampleSize *= 2;
                }
                Bitmap full = rotate(decode(context, sourceUri, sampleSize), degrees);
                Rect rect = new Rect(cropRect.left / sampleSize, cropRect.top / sampleSize,
                        Math.min(full.getWidth(), cropRect.right / sampleSize), Math.min(full.getHeight(), cropRect.bottom / sampleSize));
                Bitmap cropped = Bitmap.createBitmap(full, rect.left, rect.top, Math.max(1, rect.width()), Math.max(1, rect.height()));
                try (OutputStream out = context.getContentResolver().openOutputStream(outputUri)) {
                    if (out == null) {
                        throw new IOException("Cannot write to " + outputUri);
                    }
                    cropped.compress(format, quality, out);
                }
            } catch (IOException | RuntimeException e) {
                error = e;
            }
            CropResult result = new CropResult(error == null ? outputUri : null, error);
            mainHandler.post(() -> {
                saving = false;
                g();
                if (H != null) {
                    H.onCropImageComplete(this, result);
                }
            });
        }, "cropper-crop").start();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            layoutImage();
        }
    }

    /** Fits the image in the view, centred, and puts the crop window over all of it. */
    private void layoutImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float dx = (getWidth() - bitmap.getWidth() * scale) / 2;
        float dy = (getHeight() - bitmap.getHeight() * scale) / 2;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);
        imageView.setImageMatrix(matrix);
        imageBounds.set(dx, dy, dx + bitmap.getWidth() * scale, dy + bitmap.getHeight() * scale);
        overlay.setBounds(imageBounds);
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static int[] readSize(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(context, uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not an image: " + uri);
        }
        return new int[]{options.outWidth, options.outHeight};
    }

    private static int sampleSize(int width, int height, int requestedWidth, int requestedHeight) {
        int sampleSize = 1;
        while (requestedWidth > 0 && requestedHeight > 0
                && (width / (sampleSize * 2) >= requestedWidth || height / (sampleSize * 2) >= requestedHeight)) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    private static Bitmap decode(Context context, Uri uri, int sampleSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        try (InputStream in = open(context, uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + uri);
            }
            return bitmap;
        }
    }

    private static int readDegrees(Context context, Uri uri) {
        try (InputStream in = open(context, uri)) {
            switch (new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }
}
