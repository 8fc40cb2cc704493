/*
 * Runs one photo search for a plate and merges it with local corrections before caching it. A
 * request tagged with the search source returns groups, car info, a search url and a hidden count,
 * which are held together in an EventSource. Photos corrected away from the plate are dropped, and
 * photos corrected to it or added locally but absent are fetched and prepended as one group. The
 * groups are then copied, a CarSummary is built from string resources, the first thumbnail becomes
 * the history preview, and the PlateCache entry is replaced while its listeners see each photo.
 */
package unnamed;

import android.content.res.Resources;
import android.util.LruCache;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.search.core.car.ApiCarInfo;
import ru.mibevia.numbers.search.core.car.ApiTechInfo;
import ru.mibevia.numbers.search.core.photo.ApiPlateData;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;
import ru.mibevia.numbers.search.core.photoset.PhotoSetRepository;
import ru.mibevia.numbers.search.core.photoset.PhotoSetResultMapper;
import ru.mibevia.numbers.search.core.photoset.PhotoSetSearchMethod;
import ru.mibevia.numbers.search.core.photoset.PhotoSetSearchResponse;

public final class PhotoSetSearchWorker implements Task {
	public final HistoryDao historyStore;
	public final PlateData plateData;
	public final PhotoSearchRepository photoSearch;
	public final PhotoSetRepository photoSetSearch;
	public final SearchDao carStore;
	public final PhotoDao favouritesStore;
	public final PlateCache plateCache;
	public final MultiModeDelegate resourceHolder;
	public final boolean fromCache;
	public final SearchSource2 source;

	public PhotoSetSearchWorker(
			PlateData plateData,
			PhotoSearchRepository photoSearch,
			PhotoSetRepository photoSetSearch,
			HistoryDao historyStore,
			SearchDao carStore,
			PhotoDao favouritesStore,
			PlateCache plateCache,
			MultiModeDelegate resourceHolder,
			boolean fromCache,
			SearchSource2 source
	) {
		this.plateData = plateData;
		this.photoSearch = photoSearch;
		this.photoSetSearch = photoSetSearch;
		this.historyStore = historyStore;
		this.carStore = carStore;
		this.favouritesStore = favouritesStore;
		this.plateCache = plateCache;
		this.resourceHolder = resourceHolder;
		this.fromCache = fromCache;
		this.source = source;
	}

	/**
	 * Splits the ids into those not found in any group (first) and those found in some group (second).
	 */
	public static Pair2 partitionIds(List ids, ArrayList groups) {
		ArrayList missing = new ArrayList();
		ArrayList found = new ArrayList();
		Iterator iterator = ids.iterator();
		// Each id is checked against every photo of every group. The first match files it under
		// found, and running out of groups files it under missing. Input order and duplicates are
		// kept, so ids [1, 2] against one group holding photos 2 and 3 give missing [1] and found
		// [2].
		nextId:
		while (iterator.hasNext()) {
			// Ids are read through Number, so any boxed numeric type is accepted.
			long longValue = ((Number) iterator.next()).longValue();
			Iterator groupIterator = groups.iterator();
			while (true) {
				if (!groupIterator.hasNext()) {
					missing.add(Long.valueOf(longValue));
					continue nextId;
				}
				Iterable photos = ((PhotoGroup) groupIterator.next()).photos;
				// getClass() here and below only throws NullPointerException when the value is
				// null, acting as a null check.
				photos.getClass();
				Iterator photoIterator = photos.iterator();
				while (photoIterator.hasNext()) {
					if (((ApiPhoto) photoIterator.next()).id == longValue) {
						found.add(Long.valueOf(longValue));
						continue nextId;
					}
				}
			}
		}
		return new Pair2(missing, found);
	}

	/**
	 * Steps run in order: request, drop the photos corrected away from this plate, prepend locally known extra
	 * photos, build the summary, then update history and cache. An exception in any step ends the
	 * search.
	 */
	@Override
	public final Object run() {
		PlateData plateData;
		// The plate is kept in a local for the later store lookups and as the cache key.
		ApiPlateData data = new ApiPlateData(plateData = this.plateData);
		PhotoSetRepository repository = this.photoSetSearch;
		repository.getClass();
		// An invalid plate stops the search before any request is made.
		if (!PlateHelper.isValidPlate(data)) {
			String message = data.toString();
			throw new IllegalArgumentException(message);
		}
		// The dispatcher carries the plate as first and the source name as second into the request
		// method.
		Dispatcher dispatcher = new Dispatcher(1);
		dispatcher.first = data.getPlateData();
		String sourceName;
		// Each of the nine source ordinals maps to the name sent with the request; any other
		// ordinal returns null without a request.
		switch (this.source.ordinal()) {
			case 0:
				sourceName = "search";
				break;
			case 1:
				sourceName = "carplate_click";
				break;
			case 2:
				sourceName = "upload_screen";
				break;
			case 3:
				sourceName = "scanner";
				break;
			case 4:
				sourceName = "deeplink";
				break;
			case 5:
				sourceName = "new_photos_notification";
				break;
			case 6:
				sourceName = "history";
				break;
			case 7:
				sourceName = "favourites";
				break;
			case 8:
				sourceName = "recommended";
				break;
			default:
				return null;
		}
		dispatcher.second = sourceName;
		PhotoSetSearchMethod method = new PhotoSetSearchMethod(dispatcher);
		Object obj = repository.groupsRequest.execute(AppController.executeRequest(repository.api, method));
		obj.getClass();
		PhotoSetSearchResponse response = (PhotoSetSearchResponse) obj;
		EventSource eventSource;
		// Mapping failures, including a data object that is not Groups, are rethrown as
		// IllegalStateException naming the plate.
		try {
			PhotoSetResultMapper resultMapper = repository.resultMapper;
			Object responseData = response.data;
			eventSource = resultMapper.createSearchResult(
					((PhotoSetSearchResponse.Groups) responseData).groups,
					((PhotoSetSearchResponse.Groups) responseData).carInfo,
					data,
					((PhotoSetSearchResponse.Groups) responseData).searchUrl,
					((PhotoSetSearchResponse.Groups) responseData).hiddenBullsCount
			);
		} catch (Exception e) {
			String message = HashUtils.join("Error getting search result by number. Carplate = ", data.getPlateData(), ".");
			throw new IllegalStateException(message, e);
		}
		PhotoDao plateRepository = this.favouritesStore;
		plateData.getClass();
		String plateNumber = plateData.plateData();
		plateNumber.getClass();
		plateRepository.getClass();
		// Ids of photos whose old number plate is this plate.
		List storedIds = plateRepository.getPhotoIdsByOldNumberPlate(plateNumber);
		ArrayList photoGroups = (ArrayList) eventSource.first;
		// Only ids of photos corrected away from this plate that occur in the result matter here; an empty list leaves
		// the result untouched.
		List newIds = (List) partitionIds(storedIds, photoGroups).second;
		if (!newIds.isEmpty()) {
			// Each group is rebuilt: kept as is when none of its photos is in newIds, copied with
			// the remaining photos when some are, and dropped when all are. For newIds [6], a
			// group with photos 5 and 6 becomes one with photo 5 only; for newIds [5, 6] it
			// disappears.
			int size = photoGroups.size();
			ArrayList filteredGroups = new ArrayList(size);
			int groupCount = photoGroups.size();
			int i = 0;
			while (i < groupCount) {
				Object item = photoGroups.get(i);
				i++;
				PhotoGroup group = (PhotoGroup) item;
				int photoCount = group.photos.size();
				ArrayList keptPhotos = new ArrayList(photoCount);
				Iterable photos = group.photos;
				photos.getClass();
				// Set to 1 once any photo of this group is left out.
				int removedAny = 0;
				for (ApiPhoto photo : (Iterable<ApiPhoto>) photos) {
					Iterator iterator = newIds.iterator();
					while (true) {
						if (!iterator.hasNext()) {
							photo.getClass();
							keptPhotos.add(photo);
							break;
						}
						long longValue = ((Number) iterator.next()).longValue();
						if (photo.id == longValue) {
							removedAny = 1;
							break;
						}
					}
				}
				if (removedAny != 0) {
					if (!keptPhotos.isEmpty()) {
						long id = group.sourceId;
						String carplate = group.sourceUrl;
						Integer minYear = group.price;
						Integer maxYear = group.mileage;
						String carFirm = group.date;
						String carModel = group.regionName;
						String generation = group.cityName;
						String carType = group.description;
						String bodyType = group.reportUrl;
						String engine = group.maskedVin;
						filteredGroups.add(new PhotoGroup(id, carplate, minYear, maxYear, carFirm, carModel, generation, keptPhotos, carType, bodyType, engine));
					}
				} else {
					filteredGroups.add(group);
				}
			}
			// The car info, url and hidden count are carried over unchanged.
			ApiCarInfo carInfo = (ApiCarInfo) eventSource.second;
			String searchUrl = (String) eventSource.third;
			Integer hiddenCount = (Integer) eventSource.fourth;
			eventSource = new EventSource(filteredGroups, carInfo, searchUrl, hiddenCount, 3);
		}
		ArrayList groups = (ArrayList) eventSource.first;
		String plateNumber3 = plateData.plateData();
		plateNumber3.getClass();
		plateRepository.getClass();
		// Ids of photos corrected to this plate that occur in no group.
		List missingIds = (List) partitionIds(plateRepository.getPhotoIdsByNumberPlate(plateNumber3), groups).first;
		SearchDao carStore = this.carStore;
		carStore.getClass();
		String plateNumber4 = plateData.plateData();
		plateNumber4.getClass();
		// Locally added photo ids are split against the groups after the removal step, so a photo
		// removed there counts as missing.
		Pair2 pair = partitionIds(carStore.getAddedPhotoIds(plateNumber4), groups);
		Object addedMissing = pair.first;
		List addedFound = (List) pair.second;
		addedFound.getClass();
		String plateNumber5 = plateData.plateData();
		plateNumber5.getClass();
		// Added photos that already appear in the groups are deleted from the local table
		carStore.deleteAddedPhotos(plateNumber5, addedFound);
		// Without missing ids of either kind the result stays as it is.
		if (!missingIds.isEmpty() || !((List) addedMissing).isEmpty()) {
			ArrayList extendedGroups = new ArrayList(groups);
			// Ids to fetch are derived from the added ids missing from the groups and the corrected-to
			// ids missing from them.
			List extraIds = CollectionsKt.plus((Iterable) addedMissing, (Iterable) missingIds);
			int size = extraIds.size();
			ArrayList extraPhotos = new ArrayList(size);
			Iterator iterator = extraIds.iterator();
			while (iterator.hasNext()) {
				long longValue = ((Number) iterator.next()).longValue();
				try {
					// findById is called once per id, in list order.
					ApiPhoto photo = this.photoSearch.findById(longValue);
					photo.getClass();
					extraPhotos.add(photo);
				} catch (Exception e) {
					// photos that cannot be loaded are skipped
				}
			}
			// The extra photos form one group at index 0, even when every fetch failed and it is
			// empty.
			extendedGroups.add(0, new PhotoGroup(extraPhotos));
			ApiCarInfo carInfo = (ApiCarInfo) eventSource.second;
			String searchUrl = (String) eventSource.third;
			Integer hiddenCount = (Integer) eventSource.fourth;
			eventSource = new EventSource(extendedGroups, carInfo, searchUrl, hiddenCount, 3);
		}
		ArrayList finalGroups = (ArrayList) eventSource.first;
		int capacity = ListUtils.sizeOrDefault(finalGroups, 10);
		ArrayList records = new ArrayList(capacity);
		// Each group is copied with its own photo list, so the null removal on cached groups below
		// edits these copies and not the mapped lists.
		Iterator groupIterator = finalGroups.iterator();
		while (groupIterator.hasNext()) {
			PhotoGroup group = (PhotoGroup) groupIterator.next();
			long id = group.sourceId;
			String carplate = group.sourceUrl;
			Integer minYear = group.price;
			Integer maxYear = group.mileage;
			String carFirm = group.date;
			String carModel = group.regionName;
			String generation = group.cityName;
			List photos = group.photos;
			photos.getClass();
			ArrayList photoCopy = new ArrayList(photos);
			String carType = group.description;
			String bodyType = group.reportUrl;
			String engine = group.maskedVin;
			records.add(new PhotoGroup(id, carplate, minYear, maxYear, carFirm, carModel, generation, photoCopy, carType, bodyType, engine));
		}
		// String resources and the date format both come from the helper held by resourceHolder.
		AppHelper helper = (AppHelper) resourceHolder.target;
		ApiCarInfo carInfo = (ApiCarInfo) eventSource.second;
		Resources resources = (Resources) helper.owner;
		CarSummary carSummary;
		if (carInfo == null) {
			carSummary = null;
		} else {
			ApiTechInfo techInfo = carInfo.getTechInfo();
			String firm = techInfo.getFirm();
			String name;
			// With a non-blank firm the name is a formatted firm-and-model string; otherwise it is
			// the model alone.
			if (firm != null && !StringUtils.isBlank(firm)) {
				name = resources.getString(2131821187, techInfo.getFirm(), techInfo.getModel());
				name.getClass();
			} else {
				name = techInfo.getModel();
			}
			String title = resources.getString(2131821195, name, Integer.valueOf(techInfo.getYear()));
			title.getClass();
			Integer year = techInfo.getYear();
			Integer engineVolume = techInfo.getEngineVolume();
			Integer enginePower = techInfo.getEnginePower();
			ArrayList parts = new ArrayList();
			// Engine volume and power are listed only when positive, and colour only when
			// non-blank, then joined with ", ". With none of them, details is null. Volume 1600,
			// power 0 and colour white give the formatted volume followed by white.
			if (engineVolume != null && engineVolume.intValue() > 0) {
				String part = resources.getString(2131821196, techInfo.getEngineVolume());
				part.getClass();
				parts.add(part);
			}
			if (enginePower != null && enginePower.intValue() > 0) {
				String part = resources.getString(2131821194, techInfo.getEnginePower());
				part.getClass();
				parts.add(part);
			}
			String color = techInfo.getColor();
			if (color != null && !StringUtils.isBlank(color)) {
				parts.add(color);
			}
			String details = parts.isEmpty() ? null : String.join(", ", parts);
			Long relevantTo = carInfo.getRelevantTo();
			String relevantDate;
			// relevantTo is in seconds and is turned into milliseconds before formatting, so 60
			// becomes 60000.
			if (relevantTo != null) {
				long longValue = relevantTo;
				DateFormat dateFormat = (SimpleDateFormat) helper.helper;
				long toMillis = TimeUnit.SECONDS.toMillis(longValue);
				relevantDate = dateFormat.format(new Date(toMillis));
				relevantDate.getClass();
			} else {
				relevantDate = null;
			}
			List<String> registrationPeriods = carInfo.getRegistrationPeriods();
			carSummary = new CarSummary(title, name, year, details, relevantDate, registrationPeriods, null);
		}
		String searchUrl = (String) eventSource.third;
		Integer hiddenCount = (Integer) eventSource.fourth;
		// A null hidden count is treated as 0.
		int hiddenTotal = hiddenCount != null ? hiddenCount.intValue() : 0;
		int size1 = records.size();
		int i2 = 0;
		String thumbnailUrl;
		// The thumbnail is taken from the first photo of the first non-empty group, which is the
		// prepended extra group when it has photos. With no photos at all it is null.
		while (true) {
			if (i2 >= size1) {
				thumbnailUrl = null;
				break;
			}
			Object item = records.get(i2);
			i2++;
			PhotoGroup record = (PhotoGroup) item;
			if (!record.photos.isEmpty()) {
				thumbnailUrl = ((ApiPhoto) record.photos.get(0)).thumbnailUrl;
				break;
			}
		}
		HistoryDao historyStore = this.historyStore;
		historyStore.getClass();
		String plateNumber6 = plateData.plateData();
		plateNumber6.getClass();
		// The preview is stored even when the url is null.
		historyStore.putHistoryPreview(plateNumber6, thumbnailUrl);
		PlateCache plateCache = this.plateCache;
		LruCache cache = plateCache.cache;
		// The old entry is removed first, so get finds nothing unless the cache creates values on
		// a miss. A new entry with empty groups and the new summary, url and hidden count is then
		// put under the plate.
		cache.remove(plateData);
		TimedValue timed = (TimedValue) cache.get(plateData);
		if (timed == null) {
			timed = new TimedValue();
			timed.timestamp = System.currentTimeMillis();
			Integer hiddenValue = Integer.valueOf(hiddenTotal);
			ArrayList emptyGroups = new ArrayList();
			timed.value = new SearchResult(emptyGroups, carSummary, searchUrl, hiddenValue);
			cache.put(plateData, timed);
		}
		int size2 = records.size();
		int i3 = 0;
		// Every listener of the plate cache receives each non-null photo of the new records before
		// they are added to the entry.
		while (i3 < size2) {
			Object item = records.get(i3);
			i3++;
			ArrayList recordPhotos = (ArrayList) ((PhotoGroup) item).photos;
			int size3 = recordPhotos.size();
			int i4 = 0;
			while (i4 < size3) {
				Object element = recordPhotos.get(i4);
				i4++;
				ApiPhoto photo = (ApiPhoto) element;
				if (photo == null) {
					continue;
				}
				for (SourceHolder3 holder : (HashSet<SourceHolder3>) plateCache.listeners) {
					holder.source.onPhotoAdded(photo);
				}
			}
		}
		((SearchResult) timed.value).photoGroups.addAll(records);
		ArrayList cachedGroups = ((SearchResult) timed.value).photoGroups;
		int size3 = cachedGroups.size();
		int i4 = 0;
		// Null photos are removed from every cached group
		while (i4 < size3) {
			Object item = cachedGroups.get(i4);
			i4++;
			PhotoGroup record = (PhotoGroup) item;
			// The index advances only when nothing was removed, so runs of nulls go too: photos a,
			// null, null, b leave a and b.
			int i5 = 0;
			while (true) {
				ArrayList photos = (ArrayList) record.photos;
				if (i5 >= photos.size()) {
					break;
				}
				if (photos.get(i5) == null) {
					photos.remove(i5);
					continue;
				}
				i5++;
			}
		}
		// The returned result is built from the cache entry's fields, so it holds the groups
		// stored there rather than those of eventSource.
		SearchResult result = (SearchResult) timed.value;
		ArrayList resultGroups = result.photoGroups;
		CarSummary cachedSummary = result.carSummary;
		String cachedUrl = result.searchUrl;
		Integer cachedHidden = result.hiddenBullsCount;
		return new SearchResult(resultGroups, cachedSummary, cachedUrl, cachedHidden);
	}
}
