/*
 * Shows groups of related photos for a chosen photo. openPhoto stores the photo, creates a
 * GroupsLoader for its first plate, and then either renders the loader's cached result or starts a
 * load. onLoaded removes the chosen photo from the groups before display. Tapping a group copies
 * its photos into galleryPhotos and opens the gallery picker, which reads them through
 * photosProvider; dismissing the picker empties that list. onResume puts the gallery list back
 * into the repository and reopens the first gallery photo when its plate differs from the pending
 * loader's plate.
 */
package ru.mibevia.numbers.add.ui;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import main.app.core.gallery.picker.DefaultGalleryController;
import main.app.core.gallery.picker.GalleryController;
import main.app.core.gallery.picker.PhotoProviderSourceFactory;
import main.app.core.gallery.picker.analytics.source.GallerySource;
import main.app.core.gallery.provider.PhotosProvider;
import main.app.core.rate.dialog.factory.RatingHelperFactory;
import main.app.core.rating.RatingHelper;
import main.app.core.repository.photo.PhotoRepository;
import main.app.core.search.GalleryDialog;
import main.app.core.search.PhotoEventLogger;
import main.app.core.search.groups.FooterType;
import main.app.core.search.groups.GroupsAdapter;
import main.app.core.search.groups.RateAppDelegate;
import main.app.core.search.groups.loader.GroupsLoadListener;
import main.app.core.search.groups.loader.GroupsLoader;
import main.app.core.search.groups.loader.GroupsLoaderFactory;
import main.app.core.search.groups.model.GroupsResult;
import main.app.core.search.groups.model.PhotoGroup;
import main.app.core.search.groups.model.PhotoGroupsView;
import main.app.core.search.photo.model.PhotoItem;
import main.app.core.search.source.SearchSource;
import main.app.core.upload.view.GalleryPhotoLoader;
import main.app.core.upload.view.PhotoSetView;

import platform.android.lib.app.config.AppConfig;
import platform.android.lib.app.state.ListState;
import platform.android.lib.app.state.State;
import platform.android.lib.app.state.StateRegistry;
import platform.android.lib.app.widget.status.LoadingWidget;
import platform.android.lib.metrics.events.AnalyticsTracker;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.search.photo.model.carplate.PlateData;

public class PhotoSetController implements GroupsLoadListener, DefaultLifecycleObserver {

    /**
     * Photos the gallery picker shows: set on a group click and emptied on dismiss. The list is
     * registered with the StateRegistry under "galleryOpenedPhotoList".
     */
    public final ListState<PhotoItem> galleryPhotos = new ListState<>(
            "galleryOpenedPhotoList", new ArrayList<PhotoItem>()
    );
    public final PhotoGroupsView view;
    public final LoadingWidget statusView;
    public final GroupsLoaderFactory navigator;
    public final RatingHelper ratingHelper;
    public final PhotoEventLogger photoEventLogger;
    public final PhotoRepository photoRepository;
    public final Lifecycle lifecycle;
    public final GalleryController photoPicker;
    public final AnalyticsTracker analytics;
    /**
     * The photo last passed to openPhoto; onLoaded uses it to drop that photo from the shown
     * groups.
     */
    public final State<PhotoItem> loadedPhoto = new State<>("loadedPhoto");
    /**
     * Loader for the current plate, replaced on each openPhoto call. The old loader's listener is
     * cleared first so its results no longer reach this controller.
     */
    public GroupsLoader pendingUpload;
    /**
     * Holds the same delegate that is added to the adapter, so cancelLoading can reach it.
     */
    public GalleryPhotoLoader photoLoader;
    public final GalleryDialog galleryDialog;

    public PhotoSetController(
            PhotoSetView view,
            LoadingWidget statusView,
            PhotoProviderSourceFactory uploadProgressControllerFactory,
            GroupsLoaderFactory navigator,
            RatingHelper ratingHelper,
            PhotoRepository photoRepository,
            RatingHelperFactory ratingHelperFactory,
            Lifecycle lifecycle,
            AppConfig appConfig,
            StateRegistry stateHolder,
            GalleryDialog galleryDialog,
            AnalyticsTracker analytics,
            PhotoEventLogger photoEventLogger) {

        this.view = view;
        this.statusView = statusView;
        this.navigator = navigator;
        this.ratingHelper = ratingHelper;
        this.photoRepository = photoRepository;
        this.lifecycle = lifecycle;
        this.galleryDialog = galleryDialog;
        this.analytics = analytics;
        this.photoEventLogger = photoEventLogger;
        stateHolder.register(galleryPhotos);
        stateHolder.register(loadedPhoto);

        GroupsAdapter adapter = new GroupsAdapter();
        view.setAdapter(adapter);
        adapter.addDelegate(new RateAppDelegate(ratingHelperFactory, appConfig));
        adapter.addDelegate(photoLoader = new GalleryPhotoLoader(galleryDialog));
        // photosProvider is declared below, but Java runs field initializers before the
        // constructor body, so it is already set when passed here.
        photoPicker = new DefaultGalleryController(
                uploadProgressControllerFactory.create(photosProvider),
                GallerySource.SINGLE_UPLOAD_PHOTO_HISTORY, analytics
        );

        // The list is replaced with an empty one rather than null. hasPhotos then returns false,
        // but get does not throw.
        photoPicker.setOnDismissListener(() -> {
            galleryPhotos.set(new ArrayList<PhotoItem>());
            galleryDialog.reset();
        });
        // galleryDialog learns whether it is showing by asking the picker.
        galleryDialog.setShowingProvider(photoPicker::isShowing);

        view.setOnGroupClickListener((event, anchor) -> {
            analytics.trackEvent(R.string.ga_upload_with_groups_additional, R.string.ga_like_number_plate_or_history_car_block_use);
            List<PhotoItem> groupPhotos = event.group.photos;

            // A copy is stored, so later changes to the group's own list do not alter what the
            // picker shows.
            galleryPhotos.set(new ArrayList<>(groupPhotos));

            // Builds the url array in the same order as galleryPhotos, so event.position indexes
            // both alike. For example, three photos give three urls, and position 1 opens the
            // second one.
            String[] groupPhotoIds = new String[groupPhotos.size()];
            for (int index = 0; index < groupPhotos.size(); index++) {
                groupPhotoIds[index] = groupPhotos.get(index).url;
            }
            analytics.trackEvent(R.string.ga_upload_with_groups, R.string.ga_to_gallery);
            analytics.trackEvent(R.string.ga_share_photo, R.string.ga_share_photo_show);
            photoPicker.show(anchor, groupPhotoIds, event.position);
        });

        // Registered last, once every field is set, because addObserver can dispatch lifecycle
        // events such as onResume right away when the owner is already in that state.
        lifecycle.addObserver(this);
    }

    /**
     * Feeds the picker from galleryPhotos; it is valid only while a list is set there.
     */
    public final PhotosProvider photosProvider = new PhotosProvider() {

        @Override
        public boolean hasPhotos() {
            // True only when a list is set and it is not empty.
            return galleryPhotos.hasValue() && !galleryPhotos.get().isEmpty();
        }

        @Override
        public PhotoItem get(int photoIndex) {
            List<PhotoItem> photoItems = galleryPhotos.get();
            // A null list means the picker was shown before any list was set, so this fails with a
            // NullPointerException carrying a Russian explanation.
            if (photoItems == null) {
                throw new NullPointerException(
                        "photosProvider вернул null, скорее всего был вызван "
                                + "galleryDialog.show, но в провайдере не указали "
                                + "актуальный список фото"
                );
            }
            // Each access puts the whole current list into the repository before returning the
            // item. An out-of-range index throws from List.get.
            photoRepository.putAll(photoItems);
            return photoItems.get(photoIndex);
        }
    };

    @Override
    public void onLoadingStarted() {
        statusView.showLoading();
    }

    @Override
    public void onLoaded(GroupsResult cameraResult, final PlateData plateData) {
        PhotoItem photoItem = loadedPhoto.get();
        statusView.showContent();

        // With a loaded photo, the groups shown are copies without it; with none, the loader's
        // list is used as it is.
        final List<PhotoGroup> items;
        if (null != photoItem) {
            items = excludeCurrentPhoto(photoItem, cameraResult.groups);
        } else {
            items = cameraResult.groups;
        }

        // An empty result, including one emptied by the exclusion, reports no result to the rating
        // helper and logs nothing. Otherwise the shown-group events are logged with the result's
        // requestId.
        if (items.isEmpty()) {
            ratingHelper.onSearchResult(false, plateData);
        } else {
            ratingHelper.onSearchResult(true, plateData);
            photoEventLogger.onGroupsShown(cameraResult.requestId);

            galleryDialog.trackEvent(R.string.ga_upload_with_groups, R.string.ga_showed);
            galleryDialog.trackEvent(R.string.ga_upload_with_groups_additional, R.string.ga_like_number_plate_or_history_car_block_show);
        }

        // The footer is the rate-app item only when the rating helper says to ask for a rating.
        view.showGroups(
                items, plateData,
                ratingHelper.shouldAskRating()
                        ? FooterType.RATE_APP
                        : FooterType.NONE
        );
    }

    /**
     * Returns new PhotoGroup copies that hold every photo whose id differs from photoItem.id, and
     * drops groups left empty; the input groups and their lists are not changed. For example,
     * groups A [1,2] and B [1] with photo id 1 yield only A [2]. Other fields, photoCount
     * included, are copied unchanged.
     */
    public final List<PhotoGroup> excludeCurrentPhoto(
            final PhotoItem photoItem, final List<PhotoGroup> items) {

        List<PhotoGroup> groups = new ArrayList<>(items.size());
        for (PhotoGroup item : items) {
            PhotoGroup group = new PhotoGroup(
                    item.id, item.number, item.region, item.title, item.description, item.date, item.photoCount,
                    new ArrayList<PhotoItem>(), item.likeCount, item.liked, item.type
            );
            for (int photoIndex = 0; photoIndex < item.photos.size(); photoIndex++) {
                PhotoItem photo = item.photos.get(photoIndex);
                if (photoItem.id == photo.id) {
                    continue;
                }
                group.photos.add(photo);
            }

            if (!group.photos.isEmpty()) {
                groups.add(group);
            }
        }
        return groups;
    }

    /**
     * The photo is stored first, so onLoaded can exclude it even when the photo has no plates and
     * nothing new is loaded.
     */
    public void openPhoto(final PhotoItem photoItem) {
        loadedPhoto.set(photoItem);
        // Without a plate there is nothing to search, and any earlier loader and its listener are
        // left as they were.
        if (photoItem.plates.isEmpty()) {
            return;
        }
        // Only the first plate of the photo drives the search.
        PlateData plateData = photoItem.plates.get(0).plateData();

        if (null != pendingUpload) {
            pendingUpload.setListener(null);
        }

        pendingUpload = navigator.create(plateData, SearchSource.UPLOAD_SCREEN, lifecycle);
        pendingUpload.setListener(this);

        // When the loader already holds a result (state.first is non-null), that result is shown
        // at once. Otherwise progress is shown and load() runs, with the result arriving later
        // through onLoaded.
        Pair<GroupsResult, PlateData> state = pendingUpload.getState();
        if (state.first != null) {
            onLoaded(state.first, state.second);
        } else {
            statusView.showProgress();
            pendingUpload.load();
        }
    }

    public final void cancelLoading() {
        if (null != photoLoader) {
            photoLoader.cancel();
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // Any gallery photo loading that is still in progress is cancelled on every resume.
        cancelLoading();
        final List<PhotoItem> photoItems = galleryPhotos.get();
        if (null != photoItems) {
            photoRepository.putAll(photoItems);
        }
        // Reopens with the first gallery photo only when a loader exists and that photo's first
        // plate is not equal to the plate in the loader's state. Equal plates, no loader, or a
        // first photo without plates all leave things as they are.
        if (photoItems != null && !photoItems.isEmpty()) {
            if (!photoItems.get(0).plates.isEmpty()) {
                PlateData newPlateData =
                        photoItems.get(0).plates.get(0).plateData();

                boolean isRedirectToUpload =
                        pendingUpload != null
                                && !newPlateData.equals(pendingUpload.getState().second);

                if (isRedirectToUpload) {
                    openPhoto(photoItems.get(0));
                }
            }
        }
        // The share-photo-shown event is tracked again when the screen resumes with the picker
        // still open.
        if (photoPicker.isShowing()) {
            analytics.trackEvent(R.string.ga_share_photo, R.string.ga_share_photo_show);
        }
    }

    /**
     * A cancelled load changes nothing, so the status view keeps whatever it last showed.
     */
    @Override public void onLoadingCancelled() { }
    @Override public void onDestroy(LifecycleOwner owner) { DefaultLifecycleObserver.super.onDestroy(owner); }
    @Override public void onCreate(LifecycleOwner owner) { DefaultLifecycleObserver.super.onCreate(owner); }
    @Override public void onPause(LifecycleOwner owner) { DefaultLifecycleObserver.super.onPause(owner); }
    @Override public void onStart(LifecycleOwner owner) { DefaultLifecycleObserver.super.onStart(owner); }
    @Override public void onStop(LifecycleOwner owner) { DefaultLifecycleObserver.super.onStop(owner); }
}
