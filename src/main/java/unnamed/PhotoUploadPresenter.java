/*
 * showPlate keeps the photo and, when it has plates, shows loading and has PhotoSetLoader search
 * the first plate; both loader callbacks arrive on the main thread. An error hides loading and
 * shows a toast; a result goes to onPhotoSets. onPhotoSets filters the kept photo out of every
 * group by id, publishes the groups to the view and dispatches two screen events when any group is
 * left. loadedPhoto is the state the two methods share, so a result is filtered against whichever
 * photo showPlate stored last.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;

/**
 * Shows the photo sets of the uploaded photo's first plate: loading while they are searched, then
 * the sets without the uploaded photo itself (a set left with no photos is dropped). The sets'
 * search url becomes the feedback action's reference.
 */
public final class PhotoUploadPresenter {
    public final PhotoListController view;
    public final PhotoListController navigator;
    public final ProfileSession viewer;
    public final PhotoSetLoader loader;
    public final AlbumPresenter resultsPresenter;
    public final ComponentHolder4 corrections;
    public final Lifecycle lifecycle;
    public final Toaster toaster;
    public final Dispatcher stateStore;
    public final AnalyticsDispatcher adapter;
    public final AnalyticsDispatcher snackbarAdapter;
    public final PreferenceBinder referenceUrl;
    public final UploadQueue uploadQueue;
    public final CaptureFlow captureFlow;
    /**
     * Written by showPlate, read by onPhotoSets; null until showPlate first runs.
     */
    public Photo2 loadedPhoto;

    public PhotoUploadPresenter(PhotoListController view, PhotoListController navigator, ProfileSession viewer, PhotoSetLoader loader,
                                AlbumPresenter resultsPresenter, ComponentHolder4 corrections, Lifecycle lifecycle, Toaster toaster,
                                Dispatcher stateStore, AnalyticsDispatcher adapter, AnalyticsDispatcher snackbarAdapter,
                                PreferenceBinder referenceUrl, UploadQueue uploadQueue, CaptureFlow captureFlow) {
        this.view = view;
        this.navigator = navigator;
        this.viewer = viewer;
        this.loader = loader;
        this.resultsPresenter = resultsPresenter;
        this.corrections = corrections;
        this.lifecycle = lifecycle;
        this.toaster = toaster;
        this.stateStore = stateStore;
        this.adapter = adapter;
        this.snackbarAdapter = snackbarAdapter;
        this.referenceUrl = referenceUrl;
        this.uploadQueue = uploadQueue;
        this.captureFlow = captureFlow;
    }

    public void showPlate(Photo2 photo) {
        // The photo is kept even when it has no plates, so its sets never list it.
        loadedPhoto = photo;
        if (photo.carplates.isEmpty()) {
            return;
        }
        // Only the first plate found on the photo is searched.
        PlateData plateData = ((RussianLicencePlate) photo.carplates.get(0)).plateData();
        // Loading is shown before the search, and each callback hides it.
        navigator.showLoading();
        // The callbacks are Kotlin Function1 values, so each returns Unit.INSTANCE.
        loader.load(plateData, result -> {
            onPhotoSets((SearchResult) result);
            return Unit.INSTANCE;
        }, error -> {
            navigator.hideLoading();
            // Every error gets the same fixed text.
            toaster.show(0, "Произошла неизвестная ошибка");
            return Unit.INSTANCE;
        });
    }

    public void onPhotoSets(SearchResult result) {
        navigator.hideLoading();
        // The groups are not changed; a new list is built for each result.
        ArrayList sets = new ArrayList();
        for (Object item : result.photoGroups) {
            PhotoGroup group = (PhotoGroup) item;
            ArrayList remaining = new ArrayList();
            for (Object photo : group.photos) {
                if (((ApiPhoto) photo).id != loadedPhoto.id) {
                    remaining.add(photo);
                }
            }
            if (!remaining.isEmpty()) {
                // Example: a group of 3 photos holding the loaded one leaves 2, the sizes differ,
                // and a copy with the 2 photos and all other fields is added; when no photo
                // matched, the original group is reused.
                sets.add(remaining.size() == group.photos.size() ? group : new PhotoGroup(group.sourceId, group.sourceUrl, group.price,
                        group.mileage, group.date, group.regionName, group.cityName, remaining, group.description, group.reportUrl, group.maskedVin));
            }
        }
        // The url is stored even when no group is left.
        referenceUrl.property.value = result.searchUrl;
        view.showGroups(sets);
        // The events are sent only when at least one group is shown.
        if (!sets.isEmpty()) {
            adapter.dispatch(new ScreenEvent(2131820877, 2131820874, null, new HashMap<String, String>(), null, null, null, null, null, null, AnimationSpeed.NORMAL));
            adapter.dispatch(new ScreenEvent(2131820878, 2131820806, null, new HashMap<String, String>(), null, null, null, null, null, null, AnimationSpeed.NORMAL));
        }
    }
}
