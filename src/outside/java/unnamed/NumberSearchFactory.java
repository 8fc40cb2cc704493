/*
 * Static builders that assemble screen controllers, presenters and dialogs from the dependencies
 * and views passed in, plus converters between the stored upload entity and the in-memory upload
 * request. The builders share no state: each call creates fresh objects and wires the given
 * arguments into them, sometimes reading views from the passed root view or values from the
 * fragment along the way. toPhotoUploadModel and toPhotoState map the same fields and statuses in
 * opposite directions, so a change to the mapping in one needs the matching change in the other
 * for a round trip to give back the same values. serializeStrings runs its input through
 * filterAndMapCodes before encoding.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavia.android.archy.ArchyFragment;
import com.norlavia.android.archy.widget.loading.LoadingView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.data.core.RussianLicencePlate;
import ru.mibevia.numbers.db.profile.NumberPlate;
import ru.mibevia.numbers.db.upload.Photo;
import ru.mibevia.numbers.search.ui.old.behavior.SavingStateToolbar;

public final class NumberSearchFactory implements PlateCallback, ScreenListener {
    @Override
    public void onPlateSelected(final PlateView fragment, final PlateData plateData) {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onCancel() {
    }


    // HTTP/1.0 is left out; the remaining protocols are mapped to their names.
    public static ArrayList filterAndMapCodes(final List list) {
        // An empty input gives an empty result, since neither loop then adds anything.
        final ArrayList filtered = new ArrayList();
        for (final Object next : list) {
            // Every element is cast to Protocol here, so a list holding any other type fails with
            // ClassCastException.
            if ((Protocol)next != Protocol.HTTP_1_0) {
                filtered.add(next);
            }
        }
        // Names are built in a second pass over the filtered list and keep the input order; for
        // example, [HTTP_1_0, X, Y] gives the names of X and Y, in that order.
        final ArrayList names = new ArrayList(lw.z((Iterable)filtered, 10));
        final Iterator iterator = filtered.iterator();
        while (iterator.hasNext()) {
            names.add(((Protocol)iterator.next()).l);
        }
        return names;
    }

    // Each protocol name is written right after its length.
    public static byte[] serializeStrings(final List list) throws EOFException {
        // Only the filtered names reach the buffer, so an empty input or one holding only HTTP/1.0
        // leaves the buffer untouched before it is read out.
        final Buffer buffer = new Buffer();
        final Iterator iterator = filterAndMapCodes(list).iterator();
        while (iterator.hasNext()) {
            final String s = (String)iterator.next();
            // The prefix is s.length(), the string's char count.
            buffer.f0(s.length());
            buffer.l0(s);
        }
        return buffer.D(buffer.m);
    }

    /**
     * Both Objects.requireNonNull calls throw NullPointerException when the fragment's c() result
     * or a0 is null, before anything is built; the fixed ProfileSource.GOSNOMER is the only
     * difference from createPhotoListPresenter.
     */
    public static PhotoUploadFlowFactory createGosnomerPresenter(final ArchyFragment archyFragment, final MessageSender dialogs, final ErrorReporter errorReporter, final AppConfig analytics, final SearchFeatureHub purchases, final PhotoStatsStore photoStatsStore, final ServiceAdapter accountFeatures, final RequestFactory2 networker) {
        return new PhotoUploadFlowFactory(Objects.requireNonNull(archyFragment.c()), Objects.requireNonNull(archyFragment.a0), purchases, archyFragment.S(), dialogs, analytics, ProfileSource.GOSNOMER, photoStatsStore, accountFeatures, networker, errorReporter);
    }

    public static PhotoScreenController createPhotoScreen(final Context context, final ScreenNavigator navigator, final CompositeDelegate compositeDelegate, final View view, final FragmentStateHolder fragmentSavedStateHolder, final ru.mibevia.numbers.search.core.photo.PhotoSearchRepository photoSearchRepository, final ServiceHolder3 gallerySource, final ru.mibevia.numbers.search.core.photoset.PhotoSetRepository photoCollectionRepository, final MultiTypeDelegate photoLoader, final Resources resources, final Object errorCreator, final AppController stateHasher, final PlateCacheHolder dialogCreator, final AlbumPresenter intentStarter, final PlateSearchPresenter expirationTracker, final Dispatcher deviceInfo, final PlateSearchPresenter dispatcher, final CompositeDelegate analytics, final ErrorReporter listUpdateCallback, final ServiceHolder3 clock, final MessageSender billing, final AppConfig accountFeatures, final PropertyListener remoteConfig, final ResourcesProvider resources2, final CompositeDelegate flowCollector, final AbTestsRepository abTestsRepository, final LicenseManager premiumManager, final ComponentHolder4 photoUrlBuilder, final StateHolder3 info, final AppHelper systemInteractor, final Logger2 networker, final SearchRequest shareInteractor, final TokenProvider backgroundMode, final PhotoStatsStore photoStatsStore, final JsonConverterFactory clipboard, final VisiblePhotoTracker visiblePhotoTracker) {
        // Each findViewById result is cast to a widget type, so the layout under view must hold
        // views of those types under these ids or a ClassCastException follows.
        final View viewById = view.findViewById(2131296732);
        final LoadingView loadingView = (LoadingView)viewById;
        // This MultiModeDelegate wraps the resources, while the second one built below wraps the
        // floating button; they are separate instances.
        final MultiModeDelegate multiModeDelegate = new MultiModeDelegate(resources);
        final SearchFeatureHub searchFeatureHub = new SearchFeatureHub(photoSearchRepository, photoCollectionRepository, photoLoader, gallerySource, multiModeDelegate, errorCreator, stateHasher, photoUrlBuilder);
        // The three BoundValueProperty objects differ in their second argument and in the
        // abTestsRepository flow they read: searchFlow here, then uploadTests.flow and listFlow
        // below.
        final BoundValueProperty searchValue = new BoundValueProperty(0, 7, v83.class, abTestsRepository.searchFlow, "value", "getValue()Ljava/lang/Object;");
        final AppController appController = new AppController(gallerySource, searchFeatureHub, info, systemInteractor, searchValue);
        final ImageDecoder imageDecoder = new ImageDecoder(dialogCreator, photoSearchRepository, errorCreator);
        final Container container = new Container(dialogCreator, imageDecoder);
        final RecyclerView recyclerView = (RecyclerView)view.findViewById(2131296722);
        final View buttonView = view.findViewById(2131296824);
        final FloatingActionButton button = (FloatingActionButton)buttonView;
        final MultiModeDelegate buttonDelegate = new MultiModeDelegate(20, button);
        final ComponentHolder3 componentHolder3 = new ComponentHolder3(context, recyclerView, buttonDelegate, remoteConfig, accountFeatures, listUpdateCallback);
        final BoundValueProperty uploadValue = new BoundValueProperty(0, 8, v83.class, abTestsRepository.uploadTests.flow, "value", "getValue()Ljava/lang/Object;");
        // premiumManager's count is read once, when the screen is built, and passed on as a fixed
        // Integer.
        final Integer count = premiumManager.getCount();
        final BoundValueProperty listValue = new BoundValueProperty(0, 9, v83.class, abTestsRepository.listFlow, "value", "getValue()Ljava/lang/Object;");
        // Apart from loadingView, appController, container, componentHolder3, uploadValue, count
        // and listValue, every argument is a parameter passed straight through.
        return new PhotoScreenController(navigator, loadingView, fragmentSavedStateHolder, appController, container, intentStarter, expirationTracker, dispatcher, deviceInfo, analytics, listUpdateCallback, clock, billing, accountFeatures, componentHolder3, resources2, flowCollector, uploadValue, count, networker, remoteConfig, shareInteractor, backgroundMode, compositeDelegate, photoStatsStore, clipboard, listValue, visiblePhotoTracker);
    }

    public static ParamsHolder createPhotoViewerScreen(final View view, final ArchyFragment archyFragment, final ScreenNavigator navigator, final PlateSearchPresenter presenter, final RegistrationNumberView pageFactory, final FragmentHost fragmentHost, final FileCache2 actionLinkAdapter, final SearchFeatureHub purchases, final AppConfig analytics, final ComponentHolder4 photoUrlBuilder, final MessageSender dialogs, final ErrorReporter errorReporter, final SearchFeatureHub network, final Callbacks networkMonitor, final PropertyListener remoteConfig, final AnalyticsDispatcher adBoardFeed, final ImageDecoder browserStarter, final PhotoScreenController marketplaceFilterController, final ImageDecoder appInstalledChecker, final Logger2 backStackDrawer, final KindHolder marketplaceContentFactory, final PlateCacheHolder globalSearchFirstScreenCreator, final ResourcesProvider resources, final IntentLauncher2 receiver, final TaskWrapper multipleSearchCoordinator, final AppShortcutHandler appShortcutHandler, final ProviderHolder deeplink, final StateHolder3 appInfo, final ProgressHolder purchaseFlowHandler, final TokenProvider backgroundInfoCollector, final SearchRequest carPhotosVerificationDrawer, final PhotoUploadFlowFactory visiblePhotoTracker, final PhotoUploadFlowFactory setAppShortcutHandler, final AbTestsRepository abTestsRepository) {
        // A ClassCastException follows if the fragment's R() result is not a HostActivity.
        final HostActivity host = (HostActivity)archyFragment.R();
        final View viewById = view.findViewById(2131296605);
        final FileCache2 fileCache2 = new FileCache2(22, viewById);
        final v8 activityContext = archyFragment.R();
        final dx0 lifecycleOwner = archyFragment.t();
        // b() is called on the fragment's t() result before each read of its n field; the same
        // sequence repeats below for the startup task and for the final ParamsHolder.
        lifecycleOwner.b();
        final ph1 dialogState = lifecycleOwner.n;
        // fragmentHost2 comes from actionLinkAdapter.target and only supplies the two named
        // contexts; the flow factory and the startup task both receive the fragmentHost parameter
        // instead.
        final FragmentHost fragmentHost2 = (FragmentHost)actionLinkAdapter.target;
        final AppContext appContext = fragmentHost2.contextFor("gosnomer_photo_viewer");
        final Logger2 logger2 = new Logger2(0);
        // The viewer flow factory uses the gosnomer_photo_viewer context, while the startup task
        // below uses photo_list_photo_viewer.
        final PhotoUploadFlowFactory photoUploadFlowFactory = new PhotoUploadFlowFactory(activityContext, fragmentHost, dialogState, appContext, purchases, analytics, photoUrlBuilder, null, visiblePhotoTracker, logger2, appInfo, 2048);
        final v8 activityContext2 = archyFragment.R();
        final dx0 lifecycleOwner2 = archyFragment.t();
        lifecycleOwner2.b();
        final ph1 dialogState2 = lifecycleOwner2.n;
        final AppContext appContext2 = fragmentHost2.contextFor("photo_list_photo_viewer");
        // The startup task is filled field by field; its featureHub is the network parameter and
        // its uploadFlowFactory is setAppShortcutHandler.
        AppStartupTask appStartupTask = new AppStartupTask();
        appStartupTask.activity = activityContext2;
        appStartupTask.fragmentHost = fragmentHost;
        appStartupTask.lifecycle = dialogState2;
        appStartupTask.viewerContext = appContext2;
        appStartupTask.featureHub = network;
        appStartupTask.appConfig = analytics;
        appStartupTask.components = photoUrlBuilder;
        appStartupTask.stateHolder = appInfo;
        appStartupTask.uploadFlowFactory = setAppShortcutHandler;
        final SavingStateToolbar savingStateToolbar = (SavingStateToolbar)view.findViewById(2131297124);
        final RecyclerView recyclerView = (RecyclerView)view.findViewById(2131296722);
        // The fade helper is given its callback, the list's layout manager, a fresh ValueAnimator
        // and the toolbar before the scroll listener that receives it is registered through
        // recyclerView.i; the layout manager cast fails if the list uses a manager that is not a
        // LinearLayoutManager.
        final LoadingHolder toolbarFadeAnimator = new LoadingHolder(23);
        toolbarFadeAnimator.scrollCallback = new IndexedCallback(4, toolbarFadeAnimator);
        toolbarFadeAnimator.layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        toolbarFadeAnimator.animator = new ValueAnimator();
        toolbarFadeAnimator.toolbar = savingStateToolbar;
        recyclerView.i(new ToolbarScrollListener(toolbarFadeAnimator, savingStateToolbar, recyclerView));
        final dx0 lifecycleOwner3 = archyFragment.t();
        lifecycleOwner3.b();
        final ph1 dialogState3 = lifecycleOwner3.n;
        final Context context = archyFragment.S();
        // The service is resolved from the TaskWrapper held in multipleSearchCoordinator.target by
        // passing receiver.
        final ServiceHolder3 service = ((TaskWrapper)multipleSearchCoordinator.target).resolve(receiver);
        final PhotoActionHandler actionHandler = new PhotoActionHandler(receiver, service, appShortcutHandler, analytics);
        // Two PhotoActionHandlers are stacked: the inner one gets receiver, the resolved service
        // and the shortcut handler, and the outer one wraps it with the fragment's context and the
        // error reporter; only the outer one reaches ParamsHolder.
        final PhotoActionHandler contextActionHandler = new PhotoActionHandler(context, actionHandler, analytics, errorReporter);
        // This property reads abTestsRepository.viewerFlow, a fourth flow beside the three used in
        // createPhotoScreen.
        final BoundValueProperty viewerValue = new BoundValueProperty(0, 10, v83.class, abTestsRepository.viewerFlow, "value", "getValue()Ljava/lang/Object;");
        return new ParamsHolder(host, navigator, fileCache2, presenter, pageFactory, photoUploadFlowFactory, appStartupTask, toolbarFadeAnimator, networkMonitor, remoteConfig, adBoardFeed, analytics, dialogState3, browserStarter, marketplaceFilterController, appInstalledChecker, backStackDrawer, photoUrlBuilder, marketplaceContentFactory, dialogs, globalSearchFirstScreenCreator, resources, contextActionHandler, purchaseFlowHandler, deeplink, backgroundInfoCollector, carPhotosVerificationDrawer, viewerValue);
    }

    public static PlateUploadRequest toPhotoUploadModel(final PhotoUnderUploadingEntity photoUnderUploadingEntity) {
        // The uri and description are set on every result, whether or not a photo is attached.
        final Uri parse = Uri.parse(photoUnderUploadingEntity.uri);
        final String description = photoUnderUploadingEntity.description;
        final PlateUploadRequest plateUploadRequest = new PlateUploadRequest(parse, description);
        final Photo photo = photoUnderUploadingEntity.photo;
        // When the entity has no photo, item is not assigned here and only uri, description and
        // status are set.
        if (photo != null) {
            final long id = photo.getId();
            // empty is true when the photo has no car plates; it becomes the second argument of
            // PhotoItem2.
            final boolean empty = photo.getCarplates().isEmpty();
            final long id2 = photo.getId();
            final String description2 = photo.getDescription();
            // The image URL is read twice and fills both URL slots of Photo2 ahead of the
            // thumbnail.
            final String imageUrl = photo.getImageUrl();
            final String imageUrl2 = photo.getImageUrl();
            final String thumbnailUrl = photo.getThumbnailUrl();
            final int originalWidth = photo.getOriginalWidth();
            final int originalHeight = photo.getOriginalHeight();
            final Iterable iterable = photo.getCarplates();
            final ArrayList list = new ArrayList(lw.z(iterable, 10));
            final Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                // Each NumberPlate becomes a RussianLicencePlate with the same id and a PlateData
                // in the order seriesFirst, number, seriesLast, region; toPhotoState reverses this
                // through firstLetters, number, secondLetters and region.
                final NumberPlate obj = (NumberPlate)iterator.next();
                list.add(new RussianLicencePlate(obj.getId(), new PlateData(obj.getSeriesFirst(), obj.getNumber(), obj.getSeriesLast(), obj.getRegion())));
            }
            plateUploadRequest.item = new PhotoItem2(id, empty, new Photo2(id2, description2, imageUrl, imageUrl2, thumbnailUrl, originalWidth, originalHeight, list, photo.getCarplateId(), photo.getCarFirm(), photo.getCarModel(), photo.getYear(), photo.getSourceUrl(), photo.getPageUrl(), photo.getCreatedAt()));
        }
        UploadStatus status;
        // The stored state is matched by its ordinal.
        switch (photoUnderUploadingEntity.status.ordinal()) {
            // Reordering the constants of the stored status enum would change which status each
            // saved row maps to. Ordinals 0 to 2 give the shared singleton statuses; ordinals 3 to
            // 5 give a new UploadFailure each time, with reasons OTHER, FILE_NOT_FOUND and
            // OUT_OF_MEMORY.
            case 0: {
                status = QueuedStatus.INSTANCE;
                break;
            }
            case 1: {
                status = UploadingStatus.INSTANCE;
                break;
            }
            case 2: {
                status = UploadedStatus.INSTANCE;
                break;
            }
            case 3: {
                status = new UploadFailure(FailureReason.OTHER);
                break;
            }
            case 4: {
                status = new UploadFailure(FailureReason.FILE_NOT_FOUND);
                break;
            }
            case 5: {
                status = new UploadFailure(FailureReason.OUT_OF_MEMORY);
                break;
            }
            default: {
                // Any other ordinal goes to CoroutineMarker.throwUnexpected, and if that call
                // returns, the method returns null without setting a status.
                CoroutineMarker.throwUnexpected();
                return null;
            }
        }
        plateUploadRequest.status = status;
        return plateUploadRequest;
    }

    public static PhotoUnderUploadingEntity toPhotoState(final PlateUploadRequest plateUploadRequest) {
        final String string = plateUploadRequest.uri.toString();
        final PhotoItem2 item = plateUploadRequest.item;
        Long id;
        // id is the item's id, or null when no PhotoItem2 is attached.
        if (item != null) {
            id = item.id;
        }
        else {
            id = null;
        }
        final String description = plateUploadRequest.description;
        final UploadStatus status = plateUploadRequest.status;
        UploadState state;
        // Statuses are compared with equals against the three singletons first, so only a status
        // matching none of them reaches the failure check.
        if (status.equals(QueuedStatus.INSTANCE)) {
            state = UploadState.IN_QUEUE;
        }
        else if (status.equals(UploadingStatus.INSTANCE)) {
            state = UploadState.UPLOADING;
        }
        else if (status.equals(UploadedStatus.INSTANCE)) {
            state = UploadState.UPLOAD_SUCCESS;
        }
        else {
            if (!(status instanceof UploadFailure)) {
                CoroutineMarker.throwUnexpected();
                return null;
            }
            // The failure reason is matched by ordinal: 0, 1 and 2 map to FILE_NOT_FOUND,
            // OUT_OF_MEMORY and UPLOAD_FAIL. This depends on the declaration order of
            // FailureReason, and any other value goes to throwUnexpected with a null result.
            final int ordinal = ((UploadFailure)status).reason.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        CoroutineMarker.throwUnexpected();
                        return null;
                    }
                    state = UploadState.UPLOAD_FAIL;
                }
                else {
                    state = UploadState.OUT_OF_MEMORY;
                }
            }
            else {
                state = UploadState.FILE_NOT_FOUND;
            }
        }
        final PhotoItem2 item2 = plateUploadRequest.item;
        Photo2 source;
        if (item2 != null) {
            source = item2.photo;
        }
        else {
            source = null;
        }
        if (source == null) {
            source = null;
        }
        Photo photo;
        if (source == null) {
            photo = null;
        }
        else {
            // Photo gets a single image URL, taken from imageUrl; the second URL slot of Photo2 is
            // not read back.
            final long photoId = source.id;
            final String photoDescription = source.description;
            final String imageUrl = source.imageUrl;
            final String thumbnailUrl = source.thumbnailUrl;
            final int originalWidth = source.originalWidth;
            final int originalHeight = source.originalHeight;
            final ArrayList carplates = source.carplates;
            final ArrayList<NumberPlate> plates = new ArrayList<>(lw.z(carplates, 10));
            final int size = carplates.size();
            int i = 0;
            // Plates are converted by index, so the Photo keeps them in the same order as Photo2.
            while (i < size) {
                final RussianLicencePlate plate = (RussianLicencePlate)carplates.get(i);
                i++;
                plates.add(new NumberPlate(plate.id(), plate.plateData().firstLetters(), plate.plateData().number(), plate.plateData().secondLetters(), plate.plateData().region()));
            }
            photo = new Photo(photoId, photoDescription, imageUrl, thumbnailUrl, originalWidth, originalHeight, plates, source.carplateId, source.carFirm, source.carModel, source.year, source.sourceUrl, source.pageUrl, source.createdAt);
        }
        // The id and photo are both null when no item was attached.
        return new PhotoUnderUploadingEntity(string, id, description, state, photo);
    }

    public static HintScreen showHintIfNeeded(final View view, final LifecycleCleaner lifecycleCleaner, final ComponentHolder4 listUpdateCallback, final StateHolder3 photoFileSource) {
        // This same new HintScreen is returned whether or not the hint is shown, and nothing in
        // this method changes it.
        final HintScreen hintScreen = new HintScreen();
        // The preference, counters and flags all come from photoFileSource.hintComponents, cast to
        // ComponentHolder3; the later tests in the condition are evaluated only while the earlier
        // ones pass.
        final ComponentHolder3 components = (ComponentHolder3)photoFileSource.hintComponents;
        final ValueFunction sessionCounter = (ValueFunction)components.sessionCounter;
        final PreferenceEntry shownPreference = (BooleanPreferenceEntry)components.shownPreference;
        final SessionNumberStore sessionNumberStore = (SessionNumberStore)components.sessionStore;
        // The hint is shown once, when all conditions hold, and the current session is remembered.
        if (!(Boolean)shownPreference.get(shownPreference.defaultValue)
                && ((Number)sessionCounter.invoke()).intValue() >= ((Number)((BoundValueProperty)components.minSessions).a()).longValue()
                && ((Number)sessionCounter.invoke()).intValue() > ((Number)sessionNumberStore.lastSessionNumDelegate.i(sessionNumberStore, SessionNumberStore.properties[0])).intValue()
                && (Boolean)((BoundValueProperty)components.hintEnabled).a()
                && (Boolean)((BoundValueProperty)components.featureEnabled).a()) {
            // The ProviderHolder is built over a new ImageDecoder for the view's context and is
            // not stored; the preference and session number are written right after, so a later
            // call stops at the first test.
            new ProviderHolder(new ImageDecoder(lifecycleCleaner, new ViewStateHolder2(Objects.requireNonNull(view.getContext()), listUpdateCallback)), (AnalyticsDispatcher)photoFileSource.analytics, view);
            // Example: with minSessions 3, a counter of 3, a stored last session of 2 and both
            // flags true, every test passes, the preference becomes true and 3 is stored.
            shownPreference.set(Boolean.TRUE);
            // The stored number comes from a fresh invoke of sessionCounter, up to the third in
            // this call.
            sessionNumberStore.setLastSessionNum(((Number)sessionCounter.invoke()).intValue());
        }
        return hintScreen;
    }

    /**
     * Same construction as createGosnomerPresenter except for ProfileSource.PHOTO_LIST; the same
     * null checks on the c() result and a0 apply.
     */
    public static PhotoUploadFlowFactory createPhotoListPresenter(final ArchyFragment archyFragment, final MessageSender dialogs, final ErrorReporter errorReporter, final AppConfig analytics, final SearchFeatureHub purchases, final PhotoStatsStore photoStatsStore, final ServiceAdapter accountFeatures, final RequestFactory2 networker) {
        return new PhotoUploadFlowFactory(Objects.requireNonNull(archyFragment.c()), Objects.requireNonNull(archyFragment.a0), purchases, archyFragment.S(), dialogs, analytics, ProfileSource.PHOTO_LIST, photoStatsStore, accountFeatures, networker, errorReporter);
    }

    public static ImageDecoder createThemePicker(final Context context, final LifecycleCleaner lifecycleCleaner, final PropertyListener remoteConfig) {
        // The decoder is built first because FeatureToggle takes it as an argument, and the same
        // instance is returned whether or not showDialog runs.
        final ImageDecoder imageDecoder = new ImageDecoder(lifecycleCleaner, new ComponentHolder4(context, new PageLoader(new ViewHolderFactory2(4))));
        // The toggle is keyed by theme_picker and reads remoteConfig; the dialog is shown only
        // when its enabled field is true.
        if (new FeatureToggle("theme_picker", imageDecoder, remoteConfig).enabled) {
            imageDecoder.showDialog();
        }
        return imageDecoder;
    }
}
