/*
 * Fetches photo lists from the server for the main feed, for a plate search or for a single photo
 * id. Each path builds a request object, runs it through AppController.executeRequest and the
 * requester, and maps the response records with PhotoMapper. The main feed path keeps its
 * accumulated items, cursor and end flag in the shared FeedState, so a call without idBefore must
 * come first to reset that state before paging calls.
 */
package ru.mibevia.numbers.search.core.photo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty0;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppController;
import unnamed.ApiPhoto;
import unnamed.ErrorReporter;
import unnamed.FeedState;
import unnamed.FileCache1;
import unnamed.FileCache2;
import unnamed.HttpResult;
import unnamed.NpsSurveyManager;
import unnamed.PlateHelper;
import unnamed.RemoteConfigValue;

public final class PhotoSearchRepository {

    public final AppController requestFactory;
    public final FileCache2 requester;
    public final PhotoMapper photoMapper;
    public final FeedState feedState;
    public final ErrorReporter logger;
    public final KProperty0 tokenProvider;

    public PhotoSearchRepository(
            AppController requestFactory,
            Gson configReader,
            FeedState feedState,
            ErrorReporter logger,
            KProperty0 tokenProvider
    ) {
        this.requestFactory = requestFactory;
        this.feedState = feedState;
        this.logger = logger;
        this.tokenProvider = tokenProvider;
        FileCache1 fileName = new FileCache1(configReader, 22, PhotoSearchResponse.class);
        this.requester = new FileCache2(fileName, new RemoteConfigValue(26));
        this.photoMapper = new PhotoMapper();
    }

    public List<ApiPhoto> search(ApiPlateData plate, Long idBefore) throws JSONException {
        // An empty plate selects the main feed; idBefore only acts as a paging flag there, and its
        // value is never sent.
        if (plate.isEmpty()) {
            // Main feed: paged by cursor, results accumulated in the feed state
            Set<ApiPhoto> set = (LinkedHashSet) feedState.items;
            boolean isPagingMode = idBefore != null;
            // Once the end is reached, further paging calls return a copy of everything
            // accumulated without making any request.
            if (isPagingMode && feedState.endReached) {
                return new ArrayList<>(set);
            }

            String cursorForRequest = null;
            if (!isPagingMode) {
                set.clear();
                feedState.cursor = null;
                feedState.endReached = false;
            } else {
                cursorForRequest = (String) feedState.cursor;
            }

            String groupId = (String) tokenProvider.get();
            HttpResult request = AppController.executeRequest(requestFactory, new MainPhotoFeedMethod(cursorForRequest, groupId));
            Object execute = requester.execute(request);
            PhotoSearchResponse response = (PhotoSearchResponse) execute;
            List<ApiPhoto> items = photoMapper.toPhotoList(response.data.records);
            String cursor = response.data.nextCursor;
            // addAll returns false when every item of the page was already in the set or the page
            // was empty, which marks the end of the feed. The caller gets only this page's items,
            // not the accumulated set.
            boolean isSetChanged = set.addAll(items);
            feedState.endReached = !isSetChanged;
            feedState.cursor = cursor;
            new ArrayList<>(items);
            return items;
        } else if (PlateHelper.isValidPlate(plate)) {
            NpsSurveyManager searchRequest = new NpsSurveyManager();

            // Only non-empty plate parts go into the tokens JSON; for example a plate with series
            // and number but an empty region gives an object holding just series and number.
            JSONObject tokenJs = new JSONObject();

            if (plate.getSeries().length() > 0) {
                tokenJs.put("series", plate.getSeries());
            }
            if (plate.getNumber().length() > 0) {
                tokenJs.put("number", plate.getNumber());
            }
            if (plate.getRegion().length() > 0) {
                tokenJs.put("region_code", plate.getRegion());
            }

            String tokens = tokenJs.toString();
            searchRequest.frameMap = tokens;

            // These holder slots become the request's id_before, limit and tokens_j parameters in
            // PhotoSearchMethod.
            searchRequest.appContext = idBefore;
            searchRequest.eventLog = 50;
            HttpResult request = AppController.executeRequest(requestFactory, new PhotoSearchMethod(searchRequest));
            Object execute = requester.execute(request);
            PhotoSearchResponse response = (PhotoSearchResponse) execute;
            List<ApiPhoto> items = photoMapper.toPhotoList(response.data.records);
            return items;
        } else {
            // An invalid plate is reported to the logger and yields an empty list instead of
            // throwing.
            Exception exception = new IllegalArgumentException(plate.toString());
            logger.onError(exception);
            return CollectionsKt.emptyList();
        }
    }

    public ApiPhoto findById(long photoId) {
        NpsSurveyManager searchRequest = new NpsSurveyManager();
        // The settings slot becomes the request's id parameter.
        searchRequest.settings = photoId;
        PhotoSearchMethod method = new PhotoSearchMethod(searchRequest);
        HttpResult request = AppController.executeRequest(requestFactory, method);

        Object result = requester.execute(request);

        PhotoSearchResponse.Photo[] photos = ((PhotoSearchResponse) result).data.records;
        List<ApiPhoto> items = photoMapper.toPhotoList(photos);

        // Returns the photo only when mapping leaves exactly one item; zero items, for example
        // when the record lacks image URLs, or several items give null.
        if (items.size() == 1) {
            return CollectionsKt.single(items);
        }

        return null;
    }
}
