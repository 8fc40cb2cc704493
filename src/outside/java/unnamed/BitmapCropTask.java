/*
 * Loads an image from a content URI for a CropImageView on a background thread and hands it back
 * on the UI thread. The constructor holds the view weakly, keeps its context and derives a target
 * size from the screen metrics. doInBackground decodes a sampled bitmap, reads the EXIF
 * orientation and packs both into a CropResult. onPostExecute delivers that result to the view if
 * the view is still alive and the task was not cancelled; otherwise it recycles the bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * Task to load a bitmap from a URI off the UI thread.
 */
public final class BitmapCropTask extends AsyncTask<Void, Integer, CropResult> {

    // region: Fields and Consts

    /**
     * Use a WeakReference to ensure the ImageView can be garbage collected
     */
    public final WeakReference viewRef;

    public final Context context;

    public final Uri uri;
    public final int requestedWidth;
    public final int requestedHeight;

    // endregion

    public BitmapCropTask(
            CropImageView view,
            Uri uri) {
        this.uri = uri;
        this.viewRef = new WeakReference(view);
        this.context = view.getContext();

        // Shrinks the screen size by the density when the density is above 1, e.g. density 2.0
        // with 1080x1920 pixels gives a factor of 0.5 and a requested size of 540x960; at density
        // 1 or below the raw pixel size is used.
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        double densityAdj = metrics.density > 1 ? 1 / metrics.density : 1;
        this.requestedWidth = (int) (densityAdj * metrics.widthPixels);
        this.requestedHeight = (int) (densityAdj * metrics.heightPixels);
    }

    /**
     * Decodes the image and reads its EXIF orientation in the background.
     */
    @Override
    public CropResult doInBackground(Void[] params) {
        Context context = this.context;
        Uri uri = this.uri;
        try {
            // Cancellation is checked before and after the decode, so a cancelled task returns
            // null without further work.
            if (!isCancelled()) {
                DecodeResult decodeResult =
                        BitmapLoader.decodeSampledBitmap(
                                context, uri, requestedWidth, requestedHeight);

                if (!isCancelled()) {
                    int degreesRotated = 0;

                    DecodeResult transformResult2;
                    ExifReader exif = null;
                    Bitmap bitmap = decodeResult.bitmap;
                    // EXIF reading is best effort: a failed open, a null stream or a parse error
                    // leaves exif null, and close failures are ignored, so the rotation stays 0.
                    try {
                        InputStream stream =
                                context.getContentResolver().openInputStream(uri);
                        if (stream != null) {
                            try {
                                exif = new ExifReader(stream);
                            } finally {
                                try {
                                    stream.close();
                                } catch (Exception e) {
                                }
                            }
                        }
                    } catch (Exception e) {
                    }

                    if (exif != null) {
                        // EXIF orientation 3 maps to 180 degrees, 6 to 90 and 8 to 270; any other
                        // value keeps 0.
                        switch (exif.getOrientation()) {
                            case 3:
                                degreesRotated = 180;
                                break;

                            case 6:
                                degreesRotated = 90;
                                break;

                            case 8:
                                degreesRotated = 270;
                                break;
                        }

                        transformResult2 = new DecodeResult(bitmap, degreesRotated);
                    } else {
                        transformResult2 = new DecodeResult(bitmap, 0);
                    }
                    // The bitmap itself is not rotated here; the rotation travels in the result
                    // next to the decode result's value.
                    return new CropResult(
                            uri,
                            transformResult2.bitmap,
                            decodeResult.value,
                            transformResult2.value);
                }
            }
            return null;
        } catch (Exception e) {
            // Any exception from the decode becomes an error result instead of escaping the worker
            // thread.
            return new CropResult(uri, e);
        }
    }

    @Override
    public void onPostExecute(CropResult result) {
        if (result != null) {
            boolean completeCalled = false;
            // Delivery needs both a live task and a view that has not been garbage collected;
            // completeCalled records whether the view received the result.
            if (!isCancelled()) {
                CropImageView view = (CropImageView) viewRef.get();
                if (view != null) {
                    completeCalled = true;
                    view.R = null;
                    view.g();

                    // Error results still go through the two preceding calls on the view but set
                    // no image.
                    if (result.error == null) {
                        view.u = result.degreesRotated;
                        view.e(
                                result.bitmap,
                                0,
                                result.uri,
                                result.sampleSize,
                                result.degreesRotated);
                    }
                }
            }
            if (!completeCalled && result.bitmap != null) {
                // fast release of unused bitmap
                result.bitmap.recycle();
            }
        }
    }
}
