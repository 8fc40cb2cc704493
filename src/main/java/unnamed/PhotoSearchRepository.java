/*
 * Loads one page of photo search results. loadPhotos builds request parameters, runs a
 * PhotoSearchMethod through the AppController, and turns the HttpResult into a PhotoSearchResponse
 * with a cache built over the Gson instance. It then reports the total record count to the
 * LocalDao and returns the mapped photos as a new ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.Gson;

import ru.mibevia.numbers.search.core.photo.PhotoMapper;
import ru.mibevia.numbers.search.core.photo.PhotoSearchMethod;
import ru.mibevia.numbers.search.core.photo.PhotoSearchResponse;

public final class PhotoSearchRepository {
	public final DispatcherSet dispatchers;
	public final AppController appController;
	public final FileCache2 cache;
	public final PhotoMapper parser;
	public final LocalDao galleryBridge;

	public PhotoSearchRepository(DispatcherSet dispatchers,
	                             AppController appController,
	                             Gson jCF,
	                             PhotoMapper parser,
	                             LocalDao galleryBridge) {
		// dispatchers, appController and the Gson instance are checked for null, while parser and
		// galleryBridge are stored unchecked. The Gson instance is used only to build the cache.
		this.dispatchers = Objects.requireNonNull(dispatchers);
		this.appController = Objects.requireNonNull(appController);
		Objects.requireNonNull(jCF);
		this.parser = parser;
		this.galleryBridge = galleryBridge;
		this.cache = new FileCache2(new FileCache1(jCF, 22, PhotoSearchResponse.class), new RemoteConfigValue(26));
	}

	public final ArrayList loadPhotos(int page) {
		NpsSurveyManager params = new NpsSurveyManager();
		// page fills the request's offset slot, version (50) its limit slot.
		params.clockSource = page;
		params.eventLog = 50;
		params.store = dispatchers.getStore();
		PhotoSearchMethod method = new PhotoSearchMethod(params);
		HttpResult request = AppController.executeRequest(appController, method);
		PhotoSearchResponse dromResponse = (PhotoSearchResponse) cache.execute(request);
		// A null response throws NullPointerException here, before the record count is read.
		Objects.requireNonNull(dromResponse);
		PhotoSearchResponse.Photos photos = (PhotoSearchResponse.Photos) dromResponse.data;
		int recordsCount = photos.recordCount;

		galleryBridge.setRecordsCount(recordsCount, 0);

		PhotoSearchResponse.Photos res = (PhotoSearchResponse.Photos) dromResponse.data;
		List list = parser.toPhotoList(res.records);
		Objects.requireNonNull(list);
		// Copies the mapped list, so the caller gets its own ArrayList.
		return new ArrayList(list);
	}
}
