/*
 * Connects the profile screen's view to photo loading, the photo gallery, navigation and
 * analytics. The constructor wires the view listeners, the interactor's initial and load-more
 * callbacks, and the login and logout listeners, then registers the controller as a lifecycle
 * observer. The photo shown in the gallery is kept in openedPhoto, a saved value registered with
 * the registry, and the gallery's loader is built on it. Between onResume and onPause, a refresh
 * action that reloads the first page is registered with the lifecycle helper.
 */
package ru.mibevia.numbers.profile;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import common.android.kit.state.saved.SavedValue;
import common.android.kit.state.saved.SavedValueRegistry;
import common.android.kit.tools.analytics.AnalyticsTracker;
import common.android.kit.tools.data.provider.ValueProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

import app.shared.core.api.photo.model.PhotoItem;
import app.shared.core.config.AppConfig;
import app.shared.core.gallery.viewer.DefaultPhotoGallery;
import app.shared.core.gallery.viewer.PhotoGallery;
import app.shared.core.gallery.viewer.PhotoLoaderFactory;
import app.shared.core.gallery.viewer.options.mode.PhotoGalleryMode;
import app.shared.core.photos.store.PhotoListStore;
import app.shared.core.plate.PhotoMapper;
import app.shared.core.profile.router.ProfileRouter;
import app.shared.core.profile.view.ProfileView;
import app.shared.core.screen.lifecycle.ProfileLifecycleHelper;
import app.shared.core.session.UserSession;
import app.shared.core.session.login.state.LoginStateSource;
import app.shared.core.source.PhotoSource;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.profile.interact.ProfilePhotosSearchInteractor;

public class ProfileController implements DefaultLifecycleObserver
{
    public final ProfileView view;
    public final PhotoListStore photoListStore;
    public final UserSession session;
    public final ProfilePhotosSearchInteractor photosSearchInteractor;
    public final AnalyticsTracker analytics;
    public final PhotoMapper photoMapper = new PhotoMapper();
    public final PhotoGallery photoGallery;
    /**
     * Photo shown in the gallery, or null when none is open. openPhoto sets it, closing the
     * gallery clears it, and the constructor registers it under its key with the
     * SavedValueRegistry.
     */
    public final SavedValue<PhotoItem> openedPhoto = new SavedValue<>("profileGalleryOpenedPhoto", null);
    /**
     * A Kotlin Function0 built from Java, so it has to return Unit.INSTANCE. One instance is both
     * added and removed, so the removal matches the registration.
     */
    public final Function0<Unit> refreshAction;
    public final ProfileLifecycleHelper lifecycleHelper;

    public final void openPhoto(PhotoItem photo) {
        analytics.trackEvent(R.string.ga_dn2015, R.string.ga_dn2015_view_photo);

        // Stored before the gallery opens, since the gallery's loader was built on a PhotoSource
        // over this value.
        openedPhoto.set(photo);

        // The gallery gets a one-element array holding only this photo's URL, starting at index 0.
        photoGallery.open(new String[] { photo.url }, 0);
    }

    public ProfileController(
        SavedValueRegistry navigationEvents,
        ProfileView view,
        ProfilePhotosSearchInteractor photosSearchInteractor,
        PhotoListStore photoListStore,
        UserSession session,
        ProfileRouter router,
        Lifecycle lifecycle,
        ProfileLifecycleHelper lifecycleHelper,
        AnalyticsTracker analytics,
        AppConfig config,
        PhotoLoaderFactory photoLoaderFactory,
        LoginStateSource loginStateSource,
        ValueProvider<String> profileId
    ) {
        this.photosSearchInteractor = photosSearchInteractor;
        this.view = view;
        this.photoListStore = photoListStore;
        this.session = session;
        this.lifecycleHelper = lifecycleHelper;
        this.analytics = analytics;
        navigationEvents.register(openedPhoto);

        loginStateSource.setOnLogoutListener(this.view :: onLogout);
        // profileId.get() runs inside the listener, so the id used is the one current when login
        // happens, not at construction.
        loginStateSource.setOnLoginListener(() -> router.openProfileById(profileId.get()));

        photoGallery = new DefaultPhotoGallery(
            photoLoaderFactory
                .createLoader(
                    new PhotoSource(openedPhoto)
                ),
            PhotoGalleryMode.PROFILE,
            analytics
        );

        // Closing the gallery clears openedPhoto, so no photo stays recorded as open.
        photoGallery.setOnCloseListener(() -> openedPhoto.set(null));

        this.view.setOnLoadMoreListener(photosSearchInteractor :: loadMorePhotos);
        this.view.setOnRetryListener(photosSearchInteractor :: loadInitPhotos);

        // Grid and feed taps send the same two labeled events, differing only in the mode label,
        // then both go through openPhoto.
        this.view.setOnGridPhotoClickListener(p -> {
            analytics.trackLabeledEvent(R.string.ga_dn2015, R.string.ga_dn2015_click_on_profile_photo, R.string.ga_dn2015_click_on_profile_photo_in_grid_mode);
            analytics.trackLabeledEvent(R.string.ga_profile, R.string.ga_profile_click_photo, R.string.ga_profile_grid_mode);

            openPhoto(p);
        });
        this.view.setOnFeedPhotoClickListener(p -> {
            analytics.trackLabeledEvent(R.string.ga_dn2015, R.string.ga_dn2015_click_on_profile_photo, R.string.ga_dn2015_click_on_profile_photo_in_feed_mode);
            analytics.trackLabeledEvent(R.string.ga_profile, R.string.ga_profile_click_photo, R.string.ga_profile_feed_mode);

            openPhoto(p);
        });
        this.view.setOnOwnerClickListener(router :: openOwner);
        this.view.setOnMapClickListener(p -> router.openMap(photoMapper.map(p)));

        // The initial-load callbacks drive the first-load loading and error states. onSuccess
        // passes the interactor's current photos, its loading flag and the session's user id.
        photosSearchInteractor.setInitCallback(new ProfilePhotosSearchInteractor.PhotosCallback() {
            @Override
            public void onStart() {
                view.showInitialLoading();
            }

            @Override
            public void onError() {
                view.showInitialError();
            }

            @Override
            public void onSuccess() {
                view.showInitialPhotos(
                    photosSearchInteractor.getPhotos(),
                    photosSearchInteractor.isLoadingPhotos(),
                    session.getUserId()
                );
            }
        });

        // The load-more callbacks mirror the initial ones but use the more-loading and more-error
        // views and showPhotos.
        photosSearchInteractor.setMoreCallback(new ProfilePhotosSearchInteractor.PhotosCallback() {
            @Override
            public void onStart() {
                view.showMoreLoading();
            }

            @Override
            public void onError() {
                view.showMoreError();
            }

            @Override
            public void onSuccess() {
                view.showPhotos(
                    photosSearchInteractor.getPhotos(),
                    photosSearchInteractor.isLoadingPhotos(),
                    session.getUserId()
                );
            }
        });

        refreshAction = () -> {
            photosSearchInteractor.loadInitPhotos();

            return Unit.INSTANCE;
        };

        // Added last because the lifecycle may call the observer at once to bring it up to the
        // current state. Called earlier, that could run onResume before refreshAction and the
        // callbacks are set.
        lifecycle.addObserver(this);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // Added here and removed in onPause, so the action is registered only between those two calls.
        lifecycleHelper.addRefreshAction(refreshAction);

        // Re-shows photos the interactor already holds, for instance when the screen resumes: the
        // store is updated, the view reset, and photos shown only if the list is non-empty.
        final List<PhotoItem> photos = photosSearchInteractor.getPhotos();
        photoListStore.setPhotos(photos);
        view.reset();
        if (photos.size() > 0) {
            view.showPhotos(photos, photosSearchInteractor.isLoadingPhotos(), session.getUserId());
        }

        // A load of the first page starts whenever hasMorePhotos reports false.
        if (!photosSearchInteractor.hasMorePhotos()) {
            photosSearchInteractor.loadInitPhotos();
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        lifecycleHelper.removeRefreshAction(refreshAction);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
