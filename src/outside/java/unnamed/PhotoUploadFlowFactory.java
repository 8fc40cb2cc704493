/*
 * Builds the objects of an upload screen. createNumbersController assembles a NumbersController
 * with its session and listeners, and createRequest assembles a Request around a
 * GalleryController. The same Object fields hold different types depending on the constructor. The
 * 12- and 10-argument constructors store the activity, fragment, PhotoApi, callback holder and
 * StateHolder3, which createNumbersController casts back. The 11-argument constructor stores the
 * dispatcher, context, message sender, stats store and error reporter, which createRequest casts
 * back. Calling a method on an instance built for the other path fails on those casts unless the
 * stored objects also have the needed types.
 */
package unnamed;

import android.content.Context;

import java.util.HashSet;
import java.util.Objects;

import ru.mibevia.numbers.add.ui.PhotoUploadActivity;

public final class PhotoUploadFlowFactory implements RequestFactory {
    public final Object owner;
    public final Object host;
    public final Event scheduler;
    public final Object service;
    public final SearchFeatureHub featureHub;
    public final AppConfig appConfig;
    public final Object source;
    public final Object store;
    public final Object delegate;
    public final Object callbacks;
    public final Object helper;

    /**
     * Every argument except activity, photoApi, extras and delegate is null-checked first, so a
     * missing one throws before any field is set.
     */
    public PhotoUploadFlowFactory(ActivityHost activity, FragmentHost fragment, Event scheduler, PhotoApi photoApi,
            SearchFeatureHub featureHub, AppConfig appConfig, ComponentHolder4 components, UploadExtras extras,
            RequestFactory delegate, ApiCallbackHolder callbacks, StateHolder3 helper, int mask) {
        fragment.getClass();
        scheduler.getClass();
        featureHub.getClass();
        appConfig.getClass();
        components.getClass();
        callbacks.getClass();
        helper.getClass();
        // bit 0x80 of the mask marks the extras argument as omitted
        UploadExtras actualExtras = (mask & 0x80) != 0 ? null : extras;
        this.owner = activity;
        this.host = fragment;
        this.scheduler = scheduler;
        this.service = photoApi;
        this.featureHub = featureHub;
        this.appConfig = appConfig;
        this.source = components;
        this.store = actualExtras;
        this.delegate = delegate;
        this.callbacks = callbacks;
        this.helper = helper;
    }

    /**
     * Each call builds a new registry, step handler, session and controller. Only the preference
     * key registration and the callback holder are changed on shared objects.
     */
    public NumbersController createNumbersController(ScreenArgs args) {
        // The key is registered with the fragment's state registry before it is handed to the
        // session.
        PreferenceKey expandedKey = new PreferenceKey("are_numbers_expanded", null, 6);
        FragmentHost fragment = (FragmentHost) this.host;
        fragment.stateRegistry().register(expandedKey);
        ListenerRegistry registry = new ListenerRegistry();
        ActivityHost activity = (ActivityHost) this.owner;
        PhotoApi photoApi = (PhotoApi) this.service;
        MenuStore menuStore = fragment.menuStore();
        ComponentHolder4 components = fragment.components();
        components.getClass();
        FlowStepHandler stepHandler = new FlowStepHandler(this, registry, args);
        StateHolder3 stateHolder = (StateHolder3) this.helper;
        AppConfig config = this.appConfig;
        UploadSession session = new UploadSession(activity, components, stepHandler, expandedKey, stateHolder, config);
        ActionSwitch action = new ActionSwitch(12, this);
        ApiCallbackHolder callbackHolder = new ApiCallbackHolder(photoApi);
        NumbersController controller = new NumbersController(activity, photoApi, menuStore, callbackHolder, session,
                registry, action, null, 2131886438);
        ApiCallbackHolder uploadCallbacks = (ApiCallbackHolder) this.callbacks;
        CallbackSwitch callback = new CallbackSwitch(12, controller);
        uploadCallbacks.getClass();
        // The callback holder keeps only the latest callback, so each call to this method replaces
        // the one set for the previous controller.
        uploadCallbacks.callback = callback;
        // The controller's view state starts as false before any listener is attached.
        controller.viewState.value = Boolean.FALSE;
        AttachListener attachListener = new AttachListener(2, controller);
        // The listener sets are created lazily with capacity 1 on first use, and then the
        // controller's attach and detach listeners are added.
        if ((HashSet) registry.attachListeners == null) {
            registry.attachListeners = new HashSet<>(1);
        }
        ((HashSet) registry.attachListeners).add(attachListener);
        DetachListener detachListener = new DetachListener(2, controller);
        if ((HashSet) registry.detachListeners == null) {
            registry.detachListeners = new HashSet<>(1);
        }
        ((HashSet) registry.detachListeners).add(detachListener);
        return controller;
    }

    @Override
    public Request createRequest(FlowRequest flowRequest) {
        flowRequest.getClass();
        ProfileSource profileSource = (ProfileSource) this.source;
        AppConfig config = this.appConfig;
        // One ViewStateHolder2 is shared by the gallery controller, the component holder and the
        // returned Request.
        ViewStateHolder2 viewStateHolder2 = new ViewStateHolder2(config, profileSource);
        Object defaults = Request.DEFAULT;
        Dispatcher dispatcher = (Dispatcher) this.owner;
        Context context = (Context) this.host;
        RequestDataWrapper1 requestDataWrapper1 = flowRequest.data;
        RequestPayload payload = requestDataWrapper1.payload;
        RequestFactory2 serviceFactory = (RequestFactory2) this.callbacks;
        ProviderSwitch providerSwitch = new ProviderSwitch(24, this);
        PhotoStatsStore statsStore = (PhotoStatsStore) this.store;
        MessageSender messageSender = (MessageSender) this.service;
        ErrorReporter errorReporter = (ErrorReporter) this.helper;
        GalleryController galleryController = new GalleryController(context, payload, viewStateHolder2, serviceFactory,
                providerSwitch, statsStore, messageSender, errorReporter);
        ListenerRegistry listeners = requestDataWrapper1.listeners;
        SearchFeatureHub featureHolder = this.featureHub;
        ComponentHolder4 components = new ComponentHolder4(listeners, viewStateHolder2, featureHolder);
        Event eventScheduler = this.scheduler;
        SearchFeatureHub hub = this.featureHub;
        // The Request also takes the original flowRequest, together with the scheduler and feature
        // hub kept from the constructor.
        return new Request(eventScheduler, dispatcher, flowRequest, viewStateHolder2, hub, galleryController, components, null);
    }

    public PhotoUploadFlowFactory(PhotoUploadActivity activity, PhotoUploadActivity fragment, Event scheduler,
            PhotoApi photoApi, SearchFeatureHub featureHub, AppConfig appConfig, ComponentHolder4 components,
            PhotoRequestFactory delegate, ApiCallbackHolder callbacks, StateHolder3 helper) {
        // Passes null extras and mask 2048. Since 2048 & 0x80 is 0, the null extras are kept as
        // given and the store field ends up null.
        this(activity, fragment, Objects.requireNonNull(scheduler), photoApi, featureHub, Objects.requireNonNull(appConfig),
                Objects.requireNonNull(components), null, delegate, callbacks, Objects.requireNonNull(helper), 2048);
    }

    public PhotoUploadFlowFactory(Dispatcher dispatcher, Event scheduler, SearchFeatureHub featureHub, Context context,
            MessageSender messageSender, AppConfig appConfig, ProfileSource profileSource, PhotoStatsStore statsStore,
            ServiceAdapter serviceAdapter, RequestFactory2 serviceFactory, ErrorReporter errorReporter) {
        // The dispatcher, context and profileSource are stored without a null check; the other
        // eight arguments are checked first.
        scheduler.getClass();
        featureHub.getClass();
        messageSender.getClass();
        appConfig.getClass();
        statsStore.getClass();
        serviceAdapter.getClass();
        serviceFactory.getClass();
        errorReporter.getClass();
        this.owner = dispatcher;
        this.scheduler = scheduler;
        this.featureHub = featureHub;
        this.host = context;
        this.service = messageSender;
        this.appConfig = appConfig;
        this.source = profileSource;
        this.store = statsStore;
        this.delegate = serviceAdapter;
        this.callbacks = serviceFactory;
        this.helper = errorReporter;
    }
}
