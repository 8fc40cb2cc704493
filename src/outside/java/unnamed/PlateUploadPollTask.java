/*
 * Uploads a photo, then polls local storage for the plates recognized on it, taking at most five
 * steps about half a second apart. Each step looks up the upload id through uploadStore, stores
 * every plate it finds, and may show a one-time UI through the shared UploadSessionState. Polling
 * ends early once a lookup yields a non-empty plate list. run then returns an UploadResult built
 * from the id, the last lookup and the picked photo.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;
import android.util.LruCache;

import com.norlavia.android.bg.BgTaskException;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;
import ru.mibevia.numbers.photoupload.core.api.PhotoUploader;

public final class PlateUploadPollTask implements Task {
	public final PlateUploadRequest request;
	public final UploadSessionState lifecycleGuard;
	public final PhotoUploader plateApi;
	public final CallbackAdapter plateCache;
	public final UploadRepository uploadStore;

	public PlateUploadPollTask(
			PlateUploadRequest request,
			UploadSessionState lifecycleGuard,
			PhotoUploader plateApi,
			CallbackAdapter plateCache,
			UploadRepository uploadStore
	) {
		this.request = request;
		this.lifecycleGuard = lifecycleGuard;
		this.plateApi = Objects.requireNonNull(plateApi);
		this.plateCache = Objects.requireNonNull(plateCache);
		this.uploadStore = Objects.requireNonNull(uploadStore);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof PlateUploadPollTask)) {
			return false;
		}
		PlateUploadRequest request = ((PlateUploadPollTask) other).request;
		return this.request.equals(request);
	}

	/**
	 * Hashes only the request's photo while equals compares whole requests. Equal tasks still hash
	 * alike as long as equal requests carry equal photos.
	 */
	@Override
	public int hashCode() {
		return this.request.photo.hashCode();
	}

	@Override
	public Object run() throws BgTaskException, InterruptedException {
		long apiTaskId = PhotoUploader.upload(plateApi, request.photo, request.metadata, 12);

		Photo2 newPhoto = null;
		long msPassedSinceLastStep = 0;
		final int maxStepsCount = 5;
		final int stepTimeoutMs = 500;
		int i = 0;
		do {
			// Spaces the step starts about 500 ms apart: if the last step's work took 120 ms this
			// sleeps 380 ms, and if it took 600 ms it does not sleep. The first step always sleeps
			// the full 500 ms.
			final long timeToWaitMs = stepTimeoutMs - msPassedSinceLastStep;
			if (timeToWaitMs > 0) {
				Thread.sleep(timeToWaitMs);
			}
			long stepStartTimeMs = SystemClock.elapsedRealtime();
			PhotoEntity entity = uploadStore.photoDao.findById(apiTaskId);
			Photo2 photo = entity != null ? MappingUtils.toPhoto(entity) : null;
			if (photo != null && photo.carplates != null) {
				//store each recognized plate and drop its cached entry
				for (RussianLicencePlate plate : photo.carplates) {
					warmUpPlateCache(apiTaskId, plate);
				}
			}
			// Overwritten on every step, so the result reflects the last lookup, even one that
			// found nothing.
			newPhoto = photo;

			// shows the UI once, on the last tracked activity, while the preference is off
			UploadSessionState guard = lifecycleGuard;
			synchronized (guard) {
				Preference preference = (BooleanPreference) ((PreferenceHolder) guard.settings).preference;
				if (!(Boolean) preference.get(preference.key) && !guard.shown) {
					// The flag is set before the activity check, so the chance is used up even
					// when no activity is started or tracked.
					guard.shown = true;
					if (((ActivityTracker) guard.activityTracker).started) {
						Iterable activities = ((ActivityTracker) guard.activityTracker).activities;
						Object last;
						if (activities instanceof List) {
							List list = (List) activities;
							if (!list.isEmpty()) {
								last = list.get(list.size() - 1);
							} else {
								last = null;
							}
						} else {
							Iterator iterator = activities.iterator();
							last = null;
							while (iterator.hasNext()) {
								last = iterator.next();
							}
						}
						Activity activity = (Activity) last;
						if (activity != null) {
							guard.show(activity);
						}
					}
				}
			}

			msPassedSinceLastStep = SystemClock.elapsedRealtime() - stepStartTimeMs;

			// With i counting from 0, the fifth step (i = 4) always exits here; a non-empty plate
			// list exits sooner.
			if (i + 1 >= maxStepsCount || newPhoto != null && newPhoto.carplates != null && !newPhoto.carplates.isEmpty()) {
				break;
			}
		}
		while (++i < maxStepsCount);

		// PhotoWithPlates' second argument is true when the plate list is null or empty, and a
		// null last lookup gives a null entry.
		return new UploadResult(
				apiTaskId,
				newPhoto != null ? new PhotoWithPlates(newPhoto.id, newPhoto.carplates == null || newPhoto.carplates.isEmpty(), newPhoto) : null,
				new PickedPhoto(request.photo, request.metadata)
		);
	}

	/**
	 * Stores the plate under the upload id inside a transaction. It then removes the LruCache
	 * entry whose key is parsed from the same converted string, not from the raw plate text.
	 */
	private void warmUpPlateCache(long apiTaskId, RussianLicencePlate plate) {
		PlateStore im = (PlateStore) plateCache.owner;
		ServiceHolder3 holder = (ServiceHolder3) plateCache.payload;
		final String plateString = plate.plateData().plateData();
		String converted = CyrillicTranslit.toCyrillic(plateString);
		TransactionRunner.runInTransaction(im.database, false, true, new PlateInsertAction(im, 0, new PhotoPlate(apiTaskId, converted)));

		PlateData plateData = PlateData.stringToPlateData(converted);
		((LruCache) holder.cache).remove(plateData);
	}
}
