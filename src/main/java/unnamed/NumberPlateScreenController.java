package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

import ru.mibevia.numbers.R;

/**
 * Shares three untyped slots between several small features; each constructor decides what they
 * hold. In the build: the shared-image cache (container the context, state the last-copy time,
 * holder the error handler). (The other roles are still outside the build.)
 */
public final class NumberPlateScreenController {
	public Object container;
	public Object state;
	public Object holder;

	public NumberPlateScreenController(Context context, ErrorHandler errorHandler) {
		container = context;
		holder = errorHandler;
		// The preferences file is named after this class's simple name, so renaming the class
		// changes which file is read.
		SharedPreferences oldPrefs = context.getSharedPreferences(NumberPlateScreenController.class.getSimpleName(),
				Context.MODE_PRIVATE);
		state = new BooleanPref(oldPrefs, "last_cache_time", 0L, 3);
	}

	/**
	 * Deletes only cache files whose names start with "temp_photo", the prefix copyToCache uses.
	 * Failed deletes are ignored.
	 */
	/**
	 * The upload screen's plate role: the activity, its message sender and the callback over the
	 * activity.
	 */
	public NumberPlateScreenController(android.app.Activity activity, Toaster toaster, ConsumerState callback) {
		this.container = activity;
		this.state = toaster;
		this.holder = callback;
	}

	/**
	 * The photo actions over a viewer of the upload screen: the viewer, the screen the actions are
	 * reported from and the analytics.
	 */
	public NumberPlateScreenController(ProfileSession viewer, ProfileSource source, AnalyticsDispatcher analytics) {
		this.container = viewer;
		this.state = source;
		this.holder = analytics;
	}

	public void clearTempPhotos() {
		for (File file : ((Context) container).getCacheDir().listFiles()) {
			if (file.getName().startsWith("temp_photo")) {
				file.delete();
			}
		}
	}

	/**
	 * Copies gallery and document URIs into a compressed JPEG in the cache. Any other URI, or any
	 * failure, returns the input unchanged.
	 */
	public Uri copyToCache(Uri uri, Context2 targetSize) {
		Context context = (Context) this.container;
		String imageUrl = uri.toString();
		boolean isPhotoGalleryUri = imageUrl.startsWith(context.getString(R.string.external_storage_docs_url))
				|| imageUrl.startsWith(context.getString(R.string.external_storage_photos_url))
				|| DocumentsContract.isDocumentUri(context, uri);

		// copy uri source to app temp cache

		if (isPhotoGalleryUri) {
			// The "temp_photo" prefix lets clearTempPhotos find these files. createTempFile adds
			// its own unique part to the name.
			String outputFileName = String.format("%s%d", "temp_photo", System.currentTimeMillis());

			File outputFile = null;
			try {
				outputFile = File.createTempFile(outputFileName, ".jpg", context.getCacheDir());
			} catch (IOException e) {
				e.printStackTrace();
			}

			if (outputFile != null) {
				ByteArrayOutputStream baos = null;
				try (
						FileOutputStream fos = io.sentry.instrumentation.file.SentryFileOutputStream.Factory.create(new FileOutputStream(outputFile), outputFile)
				) {
					Object sharedState = ServiceHolder3.SHARED_STATE;
					ErrorHandler errorHandler = (ErrorHandler) holder;
					Objects.requireNonNull(errorHandler);
					ServiceHolder3 smallerImageFactory = new ServiceHolder3(context, new TimeSource(errorHandler, 1));
					DecodeResult decoded = smallerImageFactory.decode(
							new UriSupplier(smallerImageFactory, 9, uri),
							targetSize.width,
							targetSize.height,
							false,
							0,
							true
					);
					ImageMetadata metadata = (ImageMetadata) decoded.metadata;
					MetadataWriter metadataWriter = metadata != null ? new MetadataWriter(metadata, 1) : null;

					// Quality 75. Metadata is written only when the decode produced some.
					baos = BitmapCompressor.compress((Bitmap) decoded.bitmap, 75,
							ImageFormat.JPEG, metadataWriter);
					baos.writeTo(fos);

					((BooleanPref) state).set(System.currentTimeMillis());

					return Uri.fromFile(outputFile);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (baos != null) {
						try {
							baos.close();
						} catch (IOException e) {
						}
					}
				}
			}
		}

		return uri;
	}
}
