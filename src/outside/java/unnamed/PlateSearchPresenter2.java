/*
 * Runs the plate search screen shown after a photo upload. The constructor wires view binders,
 * click listeners and the upload flow, attaches two saved properties to the dispatcher and
 * registers for lifecycle callbacks. showPlate records the photo and starts a GalleryController
 * for its first plate, using a ready result at once or showing loading until the search calls
 * back; onPlateSelected then hides that photo from the results, sends analytics, picks a rating
 * prompt and binds the screen. onResume syncs photos opened in the gallery and re-runs the search
 * when the first carries a different plate.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.content.SharedPreferences;
import android.util.Pair;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;

public final class PlateSearchPresenter2 implements PlateCallback, DefaultLifecycleObserver {
    public final UploadController view;
    public final UploadController navigator;
    public final AppController plateArgs;
    public final AlbumPresenter resultsPresenter;
    public final ComponentHolder4 scope;
    public final ApiClient lifecycle;
    public final AnalyticsDispatcher adapter;
    public final OnboardingStepListener galleryObserver;
    public final AnalyticsDispatcher snackbarAdapter;
    public final SearchAnalytics analytics;
    public final NumberPlateScreenController uploader;
    /**
     * Photos opened from the gallery, attached to the dispatcher and read back in onResume.
     */
    public final BundleProperty openedPhotos;
    /**
     * The photo whose plate is searched; set by showPlate and used by onPlateSelected to hide that
     * photo from results.
     */
    public final BundleProperty loadedPhotos;
    /**
     * Search for the loaded photo's plate; null until showPlate first runs.
     */
    public GalleryController currentSearch;

    public PlateSearchPresenter2(UploadController view, UploadController navigator, PhotoUploadFlowFactory phuFactory, AppController plateArgs, AlbumPresenter resultsPresenter,
                                 ComponentHolder4 scope, ApiClient lifecycle, MessageSender snackbarUiEnv, Dispatcher dispatcher, AnalyticsDispatcher adapter, AnalyticsDispatcher snackbarAdapter,
                                 SearchAnalytics analytics, SearchFeatureHub searchFeatureHub, MultiRoleHolder rolesViewPlugin) {
        this.openedPhotos = new BundleProperty("galleryOpenedPhotoList", new ArrayList(), null, 4);
        this.loadedPhotos = new BundleProperty(6, "loadedPhoto", null);
        final GalleryBridge delegate = new GalleryBridge(this);
        this.view = view;
        this.navigator = navigator;
        this.plateArgs = plateArgs;
        this.resultsPresenter = resultsPresenter;
        this.scope = scope;
        this.lifecycle = lifecycle;
        this.adapter = adapter;
        this.snackbarAdapter = snackbarAdapter;
        this.analytics = analytics;
        dispatcher.attach(this.openedPhotos);
        dispatcher.attach(this.loadedPhotos);
        ItemSelectionListener adapterListener = new ItemSelectionListener();
        SearchViewModel state = view.viewModel;
        state.photoBinder.listener = adapterListener;
        state.roleBinder.callback = rolesViewPlugin;
        // Kind 5 of FunctionAdapter builds an upload intent with FROM_UPLOAD; here it is handed to
        // the repeated-photo observer.
        BinaryFunction showUploadScreen = new FunctionAdapter(5, searchFeatureHub);
        RepeatedPhotoObserver repeatedPhotoObserver = new RepeatedPhotoObserver(showUploadScreen, snackbarUiEnv, PhotoSource.FROM_UPLOAD, snackbarAdapter);
        HashSet itemClickListeners = adapterListener.listeners;
        itemClickListeners.add(repeatedPhotoObserver);
        // Kept in a field so onResume can reset its shown flags.
        this.galleryObserver = new OnboardingStepListener(adapter, 1);
        itemClickListeners.add(this.galleryObserver);
        ImageGalleryPresenter flow;
        // The upload flow gets a bridge back to this presenter and is wrapped in the controller
        // that onResume asks about scrolling.
        this.uploader = new NumberPlateScreenController(flow = phuFactory.createFlow(delegate), ProfileSource.SINGLE_UPLOAD_PHOTO_HISTORY, snackbarAdapter);
        flow.pendingCancel = new UploadCancelAction(this, 0, adapter);
        adapter.removalHandler = new ItemRemovalCallback(20, this.uploader);
        // One CaseDispatcher serves as both the plate-edit callback and the plate listener.
        CaseDispatcher plateEditCase = new CaseDispatcher(this, 5, snackbarAdapter);
        state.plateEditBinder.callback = plateEditCase;
        state.plateBinder.listener = plateEditCase;
        lifecycle.register(this);
    }

    public final void showPlate(Photo2 photo) {
        // The photo is stored even without plates; then no search starts and the previous search
        // stays current.
        loadedPhotos.value = photo;
        if (photo.carplates.isEmpty()) return;
        RussianLicencePlate licencePlate = (RussianLicencePlate) photo.carplates.get(0);
        PlateData plateData = licencePlate.plateData();
        // The old search's callback is swapped for a fresh NumberSearchFactory, so it no longer
        // calls back into this presenter.
        if (currentSearch != null) {
            currentSearch.callback = new NumberSearchFactory();
        }
        currentSearch = new GalleryController(plateData, (SearchFeatureHub) plateArgs.helper, (ServiceHolder3) plateArgs.context, SearchSource2.UPLOAD_SCREEN, lifecycle, (StateHolder3) plateArgs.items, (AppHelper) plateArgs.callbacks, (Function0) plateArgs.cache);
        currentSearch.callback = this;
        // currentPlate yields a view and plate data; a non-null view is used right away, otherwise
        // loading is shown and the result arrives through the callback set just above.
        Pair pair = currentSearch.currentPlate();
        PlateView plateView = (PlateView) pair.first;
        if (plateView != null) {
            onPlateSelected(plateView, (PlateData) pair.second);
        } else {
            navigator.showLoading();
            currentSearch.load();
        }
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDismiss() {
        this.navigator.close();
    }

    @Override
    public final void onPlateSelected(PlateView plateView, PlateData plateData) {
        ArrayList list;
        Photo2 selectedPhoto = (Photo2) loadedPhotos.valueOrDefault(loadedPhotos.defaultValue);
        navigator.hideLoading();
        // With no loaded photo the records are shown unfiltered.
        if (selectedPhoto != null) {
            ArrayList records = plateView.records;
            // Each record is copied without photos sharing the loaded photo's id, and records left
            // empty are dropped. Example: photos 5 and 7 with loaded photo 5 leave a record
            // holding only 7; a record holding only 5 disappears.
            ArrayList filteredRecords = new ArrayList<>(records.size());
            // drop the photo that is already shown from every record
            for (Object item : records) {
                PlateRecord2 record = (PlateRecord2) item;
                ArrayList incomingPhotos = record.photos;
                ArrayList remainingPhotos = new ArrayList<>();
                PlateRecord2 result = new PlateRecord2(record.id, record.title, record.year, record.mileage, record.region, record.brand, record.model, remainingPhotos, record.city, record.color, record.date);
                for (int i = 0; i < incomingPhotos.size(); i++) {
                    Photo2 photo = (Photo2) incomingPhotos.get(i);
                    if (selectedPhoto.id != photo.id) {
                        remainingPhotos.add(photo);
                    }
                }
                if (!remainingPhotos.isEmpty()) {
                    filteredRecords.add(result);
                }
            }
            list = filteredRecords;
        } else {
            list = plateView.records;
        }
        // An empty list reports no results; otherwise results are reported, the searched plate
        // text goes into the analytics parameters and two screen events are dispatched.
        if (list.isEmpty()) {
            resultsPresenter.showResults(false, plateData);
        } else {
            resultsPresenter.showResults(true, plateData);
            String plateLetters = plateView.searchText;
            SearchAnalytics analytics = this.analytics;
            analytics.params.plateNumber = plateLetters;

            ScreenEvent screenEvent = new ScreenEvent(
                    Integer.valueOf(2131820877),
                    Integer.valueOf(2131820874),
                    null, new HashMap<String,String>(),
                    null, null, null, null, null,
                    null, AnimationSpeed.NORMAL);
            adapter.dispatch(screenEvent);

            ScreenEvent screenEvent2 = new ScreenEvent(
                    Integer.valueOf(2131820878),
                    Integer.valueOf(2131820806), null, new HashMap<String,String>(),
                    null, null, null, null, null,
                    null, AnimationSpeed.NORMAL);
            adapter.dispatch(screenEvent2);
        }
        RatingPrompt ratingPromptState;
        // The prompt needs rating enabled, a free slot and at least 3 stored non-empty searches, a
        // missing count reading as 0; a count of 2 gives NONE.
        if (resultsPresenter.isRatingEnabled() && resultsPresenter.hasRatingSlot() && ((SharedPreferences) ((BackgroundError) resultsPresenter.prefs).preferences).getInt("non_empty_plate_search_count", 0) >= 3) {
            ratingPromptState = RatingPrompt.RATE_APP;
        } else {
            ratingPromptState = RatingPrompt.NONE;
        }
        UploadController plateScreenView = view;
        SearchAdapter plateUiAdapter = plateScreenView.adapter;
        plateUiAdapter.setLoaded(true);
        boolean empty = list.isEmpty();
        // The header section is shown only when there are results.
        plateUiAdapter.setSection(!empty, new SectionFactory(0), plateScreenView.headerBinder);
        plateScreenView.viewModel.bind(list, plateData, ratingPromptState, 0, null);
        View emptyView = plateScreenView.emptyView;
        // 0 and 8 are View.VISIBLE and View.GONE: with no results the empty view shows, its
        // content wired to the retry listener; otherwise the result section is added with that
        // same listener.
        if (empty) {
            emptyView.setVisibility(0);
            emptyView.findViewById(R.id.search_screen_content).setOnClickListener(plateScreenView.retryListener);
        } else {
            emptyView.setVisibility(8);
            ResultBinder resultBinder = plateScreenView.resultBinder;
            resultBinder.clickListener = plateScreenView.retryListener;
            plateUiAdapter.setSection(null, new SectionFactory(1), resultBinder);
        }
        // Refresh comes last, after the loaded flag and sections are set.
        plateUiAdapter.refresh();
    }

    @Override
    public final void onResume(LifecycleHost owner) {
        List incomingPhotos;
        // Clearing both flags lets the onboarding steps show again after each resume.
        if (galleryObserver != null) {
            OnboardingStepListener onboardingStepListener = galleryObserver;
            onboardingStepListener.secondShown = false;
            onboardingStepListener.firstShown = false;
        }
        BundleProperty bundleProperty = openedPhotos;
        // The opened-photo list is synced to the scope whenever present, even if empty.
        if ((incomingPhotos = (List) bundleProperty.valueOrDefault(bundleProperty.defaultValue)) != null) {
            scope.syncPlateList(incomingPhotos);
        }
        if (incomingPhotos != null && !incomingPhotos.isEmpty() && !((Photo2) incomingPhotos.get(0)).carplates.isEmpty()) {
            RussianLicencePlate firstLicencePlate = (RussianLicencePlate) ((Photo2) incomingPhotos.get(0)).carplates.get(0);
            PlateData firstIncomingPhotoPlateData = firstLicencePlate.plateData();
            // The search re-runs only when one exists and the first opened photo's first plate
            // differs from its current plate; with no current search nothing restarts.
            if (currentSearch != null && !firstIncomingPhotoPlateData.equals(currentSearch.currentPlate().second)) {
                showPlate((Photo2) incomingPhotos.get(0));
            }
        }
        // A snackbar event is dispatched when the upload presenter reports it has scrolled.
        if (((ImageGalleryPresenter) uploader.presenter).hasScrolled()) {
            HashMap<String,String> messageParameters = new HashMap<String,String>();
            Integer snackbarMessageIdString = 2131820871;
            Integer successMessageIdString = 2131820872;
            ScreenEvent event = new ScreenEvent(snackbarMessageIdString, successMessageIdString, null,
                    messageParameters, null, null, null, null,
                    null, null, AnimationSpeed.NORMAL);
            snackbarAdapter.dispatch(event);
        }
    }
}
