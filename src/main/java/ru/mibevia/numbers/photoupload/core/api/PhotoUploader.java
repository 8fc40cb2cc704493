/*
 * Uploads a single photo and returns the id the server assigns to it. The static upload packs the
 * device id, the photo converted to a java.net.URI and the description into a PhotoStatsStore. It
 * then wraps a PhotoUploadMethod in a request through the AppController and runs it on the
 * executor. A missing file becomes a BgTaskException with BackgroundError code 1. Memory
 * exhaustion is tracked first and then becomes code 2.
 */
package ru.mibevia.numbers.photoupload.core.api;

import android.net.Uri;

import com.norlavia.android.bg.BgTaskException;
import com.norlavia.android.httpbox.exception.HttpFileNotFoundException;

import java.net.URI;
import java.net.URISyntaxException;

import unnamed.AppController;
import unnamed.BackgroundError;
import unnamed.CrashReporter;
import unnamed.DeviceInfo;
import unnamed.ErrorSink;
import unnamed.FileCache2;
import unnamed.PhotoStatsStore;

public final class PhotoUploader {

	public final AppController httpBox;
	public final FileCache2 executor;
	public final DeviceInfo deviceIdProvider;
	public final CrashReporter crashReporter;

	public PhotoUploader(
			AppController httpBox,
			FileCache2 executor,
			DeviceInfo deviceIdProvider,
			CrashReporter crashReporter
	) {
		this.httpBox = httpBox;
		this.executor = executor;
		this.deviceIdProvider = deviceIdProvider;
		this.crashReporter = crashReporter;
	}

	// bit 2 of defaults means the description was not passed
	public static long upload(PhotoUploader uploader, Uri uri, String description, int defaults) throws BgTaskException {
		// For example, defaults 2 or 3 clears any passed description, while defaults 0 keeps it.
		if ((defaults & 2) != 0) {
			description = null;
		}
		try {
			// lets the checked HttpFileNotFoundException be caught; the request call throws it undeclared
			if (false) {
				throw (HttpFileNotFoundException) null;
			}
			PhotoStatsStore params = new PhotoStatsStore();
			params.first = uploader.deviceIdProvider.getDeviceId();
			try {
				// Rebuilds the Android Uri as a java.net.URI from its scheme, scheme-specific part
				// and fragment.
				params.second = new URI(uri.getScheme(), uri.getSchemeSpecificPart(), uri.getFragment());
			} catch (URISyntaxException e) {
				// A syntax error is only reported, and second is not assigned, so the request is
				// still built and sent.
				ErrorSink.report(e);
			}
			params.third = description;
			PhotoUploadResponse response = (PhotoUploadResponse) uploader.executor.execute(
				AppController.createRequest(uploader.httpBox, new PhotoUploadMethod(params))
			);
			// The returned id is read straight from the response data.
			return response.data.photoId;
		} catch (HttpFileNotFoundException e) {
			throw new BgTaskException(new BackgroundError(1, uri));
		} catch (OutOfMemoryError e) {
			uploader.crashReporter.tracker.trackException(
				new Exception("Произошёл ООМ при загрузке фото: " + uri)
			);
			throw new BgTaskException(new BackgroundError(2, uri));
		}
	}

}
