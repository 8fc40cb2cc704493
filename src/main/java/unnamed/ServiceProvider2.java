/*
 * Supplies the objects a PhotoScreen needs, chosen by a fixed index. Each call to get() switches
 * on that index. Most cases first check a cache field on the screen; if it is empty, they build
 * the object from the screen's other dependencies, store it and return it, so later calls get the
 * same instance. The builders share lazily filled screen fields (shareProvider, logger, tracker,
 * eventSink, host, context), so whichever case runs first creates them and the rest reuse them.
 * Building also wires listeners, menu visibility and toolbar callbacks, so the first get() for an
 * index changes the UI as well as returning a value.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import java.util.concurrent.Executor;

import javax.inject.Provider;


public final class ServiceProvider2 implements Provider {
    /**
     * Selects which object get() returns; set once in the constructor.
     */
    public final int index;
    /**
     * Screen that supplies every dependency and holds the cached results between calls.
     */
    public final PhotoScreen owner;

    public ServiceProvider2(PhotoScreen photoScreen, int index) {
        this.index = index;
        this.owner = photoScreen;
    }

    @Override
    public final Object get() {
        // Indexes 0 to 7 have their own case; any other value, including negatives and 8 or more,
        // falls to the default branch.
        int i = this.index;
        PhotoScreen screen = this.owner;
        switch (i) {
            // Builds the ProfileCollector once from the analytics formatter, the host's
            // permissions, the content resolver and the presenter lifecycle, passing a fixed
            // string resource id.
            case 0: {
                ProfileCollector collector = screen.session;
                if (collector == null) {
                    Context act = screen.activity;
                    ParentFragment host = screen.getComponent();
                    Analytics format = screen.formatter;
                    Lifecycle pres = screen.getPresenter();
                    // getClass() is used only to throw NullPointerException at once if the
                    // formatter is null, before it is passed on.
                    format.getClass();
                    // The component must be a HostActivity, or this cast throws
                    // ClassCastException.
                    Permissions kind = ((HostActivity) host).permissions;
                    ContentResolver resolver = act.getContentResolver();
                    collector = new ProfileCollector(
                            format, 2131821022, kind, resolver, pres);
                    screen.session = collector;
                }
                return collector;
            }
            // Builds the PlateConverter. This case also assembles the progress and confirm pieces,
            // the upload handler and the load and remove callbacks, and sets the visibility of a
            // toolbar menu item.
            case 1: {
                ParentFragment act = screen.activity;
                ReportRepository clk = screen.clock;
                PlateConverter converter = screen.scheduler;
                // Each dependency below is filled only when its screen field is null and is
                // written back at once, so other cases later reuse the same object.
                if (converter == null) {
                    Toaster shareProvider = screen.shareProvider;
                    if (shareProvider == null) {
                        shareProvider = ((HostActivity) screen.getComponent()).toaster();
                        shareProvider.getClass();
                        screen.shareProvider = shareProvider;
                    }
                    PlateRepository textHolder = screen.logger;
                    if (textHolder == null) {
                        Executor userRepository = screen.analytics;
                        Lifecycle pres = screen.getPresenter();
                        textHolder = new PlateRepository(userRepository, pres);
                        screen.logger = textHolder;
                    }
                    ResultChannel featureFlags = screen.tracker;
                    if (featureFlags == null) {
                        ParentFragment host = screen.getComponent();
                        featureFlags = new ResultChannel(7, host);
                        screen.tracker = featureFlags;
                    }
                    LifecycleCleaner formatter = screen.eventSink;
                    if (formatter == null) {
                        formatter = ((HostActivity) screen.getComponent()).getLifecycleCleaner();
                        formatter.getClass();
                        screen.eventSink = formatter;
                    }
                    // host falls back to the activity and the fallback is stored, so the second
                    // read of host further down returns this same object.
                    Context context = screen.host;
                    if (context == null) {
                        screen.host = act;
                        context = act;
                    }
                    // The progress context is looked up through the ResultChannel's host, which
                    // must be a HostActivity.
                    AppContext rem = ((HostActivity) featureFlags.host).contextFor("progress_remove_dialog_widget");
                    String bodyRes = context.getString(2131821025);
                    // The review helper gets text from a fixed string resource resolved through
                    // the host context.
                    RuStoreReviewHelper adapterTitle = new RuStoreReviewHelper(context, bodyRes);
                    // Two LoadingHolders are layered: the inner one combines the progress context,
                    // the lifecycle cleaner and the review helper; the outer one adds the toaster,
                    // the plate repository and the clock around it.
                    LoadingHolder targetState = new LoadingHolder(rem, formatter, adapterTitle);
                    LoadingHolder chain = new LoadingHolder(shareProvider, textHolder, targetState, clk);
                    PhotoArguments args = screen.getPhotoArguments();
                    AppController toggle = screen.getToolbarController();
                    // The controller's context field is cast to Toolbar, so the menu lookups below
                    // need it to hold a Toolbar.
                    Toolbar toolbarView = (Toolbar) toggle.context;
                    // tracker, eventSink and host were filled just above, so these null checks
                    // find the stored values and reuse them.
                    ResultChannel prefs = screen.tracker;
                    if (prefs == null) {
                        ParentFragment host = screen.getComponent();
                        prefs = new ResultChannel(7, host);
                        screen.tracker = prefs;
                    }
                    LifecycleCleaner component = screen.eventSink;
                    if (component == null) {
                        component = ((HostActivity) screen.getComponent()).getLifecycleCleaner();
                        component.getClass();
                        screen.eventSink = component;
                    }
                    ParentFragment hostHolder = screen.host;
                    if (hostHolder == null) {
                        hostHolder = act;
                        screen.host = hostHolder;
                    }
                    // The confirm context comes from the same HostActivity host, under a second
                    // widget key.
                    AppContext confirm = ((HostActivity) prefs.host).contextFor("confirm_remove_dialog_widget");
                    ComponentHolder3 errorHandler = new ComponentHolder3(
                            hostHolder, confirm, component);
                    Toaster analytics = screen.shareProvider;
                    if (analytics == null) {
                        analytics = ((HostActivity) screen.getComponent()).toaster();
                        analytics.getClass();
                        screen.shareProvider = analytics;
                    }
                    IntentLauncher2 userManager = screen.getStorage();
                    ComponentHolder4 resultBus = screen.resultBus;
                    GalleryBridge signals = screen.network;
                    ScreenState2 listener = screen.getAdapter();
                    // These getClass() calls throw NullPointerException early if args, resultBus
                    // or signals is null, before anything is wired.
                    args.getClass();
                    resultBus.getClass();
                    signals.getClass();
                    // args.state must be a FeedbackState; any other type makes this cast throw.
                    FeedbackState strings = (FeedbackState) args.state;
                    EditSource animator = args.mode;
                    LambdaDispatcher session = new LambdaDispatcher(27, userManager);
                    converter = new PlateConverter();
                    // The menu item is shown only when the state id passes
                    // ReportRepository.isValid and the mode is one of five EditSource values; for
                    // example, a valid id with MULTI_UPLOAD shows it, while a valid id with any
                    // other mode hides it.
                    if (ReportRepository.isValid(strings.id) && (animator == EditSource.PROFILE || animator == EditSource.SINGLE_UPLOAD || animator == EditSource.SINGLE_UPLOAD_NO_PLATES || animator == EditSource.MULTI_UPLOAD || animator == EditSource.MULTI_UPLOAD_NO_PLATES)) {
                        Menu menu = toolbarView.getMenu();
                        // A missing menu or a missing item is skipped without error, in both
                        // branches.
                        if (menu != null) {
                            MenuItem item = menu.findItem(2131296516);
                            if (item != null) {
                                item.setVisible(true);
                            }
                        }
                    } else {
                        Menu menu = toolbarView.getMenu();
                        if (menu != null) {
                            MenuItem item = menu.findItem(2131296516);
                            if (item != null) {
                                item.setVisible(false);
                            }
                        }
                    }
                    // The confirm component gets an invoker in its sixth slot and an UploadHandler
                    // in its fifth; the handler refers back to the same component and to the outer
                    // loading chain.
                    errorHandler.sixth = new ActionInvoker(errorHandler, 0);
                    errorHandler.fifth = new UploadHandler(clk, strings, toggle, analytics, errorHandler, chain);
                    // The load callback goes to the chain, and the toolbar controller's cache
                    // callback routes to the confirm component and the adapter.
                    chain.onLoad = new LambdaTask(listener, 30, null);
                    toggle.cache = new LambdaTask(errorHandler, 23, listener);
                    // Removal on the chain is handled by an ActionListener built over the result
                    // bus, state, gallery bridge and dispatcher.
                    chain.onRemoved = new ActionListener(resultBus, strings, signals, session, 1);
                    // errorHandler.second must be a BundleProperty; its stored Boolean, or its
                    // default, decides whether a runnable is posted.
                    BundleProperty prefs2 = (BundleProperty) errorHandler.second;
                    Object val = prefs2.valueOrDefault(prefs2.defaultValue);
                    // Throws NullPointerException if the property yields null, instead of failing
                    // inside the Boolean cast.
                    val.getClass();
                    if ((Boolean) val) {
                        // The runnable is queued on the main looper rather than run inside this
                        // call, so it runs after get() returns.
                        Looper loop = Looper.getMainLooper();
                        new Handler(loop).post(new DispatchRunnable2(16, errorHandler));
                    }
                    // The converter is cached only after all wiring succeeds; if anything above
                    // throws, the field stays null and a later call builds it again.
                    screen.scheduler = converter;
                }
                return converter;
            }
            // Builds the PlateListObserver from the state, the multiple-selection flag, the view
            // holder, settings, presenter lifecycle, adapter and keyboard.
            case 2: {
                PlateListObserver result = screen.router;
                if (result == null) {
                    Dispatcher resources = screen.getSettings();
                    RegistrationController theme = screen.getViewHolder();
                    PlateKeyboard image = screen.getKeyboard();
                    PhotoArguments args = screen.getPhotoArguments();
                    ScreenState2 keyboard = screen.getAdapter();
                    Lifecycle pres = screen.getPresenter();
                    args.getClass();
                    // Like index 1, this case requires args.state to be a FeedbackState.
                    FeedbackState strings = (FeedbackState) args.state;
                    boolean multi = args.multiple;
                    result = new PlateListObserver(
                            strings, multi, theme, resources, pres, keyboard, image);
                    screen.router = result;
                }
                return result;
            }
            // Indexes 3 and 4 return the screen getter's result directly; this provider caches
            // nothing for them.
            case 3:
                return screen.getPhotoArguments();
            case 4:
                return screen.getUploadSource();
            // Builds the PhotoViewBinder. It wires a button from the root view, two decoders,
            // listeners and an upload task, and caches the binder on the screen.
            case 5: {
                PhotoViewBinder presenter = screen.photoPresenter;
                if (presenter == null) {
                    // The view is looked up by a fixed id; getClass() throws NullPointerException
                    // if it is absent, and the cast requires a Button.
                    View view = screen.getRootView().findViewById(2131297068);
                    view.getClass();
                    Button button = (Button) view;
                    CompositeDelegate holder = new CompositeDelegate();
                    holder.delegate = button;
                    // A null state list animator turns off the button's default pressed-state
                    // animation.
                    button.setStateListAnimator(null);
                    RegistrationController viewModel = screen.getViewHolder();
                    PhotoArguments args = screen.getPhotoArguments();
                    ScreenState2 binder = screen.getAdapter();
                    Dispatcher args2 = screen.getSettings();
                    LifecycleCleaner viewHolder = screen.eventSink;
                    if (viewHolder == null) {
                        viewHolder = ((HostActivity) screen.getComponent()).getLifecycleCleaner();
                        viewHolder.getClass();
                        screen.eventSink = viewHolder;
                    }
                    PlateRepository container = screen.logger;
                    if (container == null) {
                        Executor userRepository = screen.analytics;
                        Lifecycle pres = screen.getPresenter();
                        container = new PlateRepository(userRepository, pres);
                        screen.logger = container;
                    }
                    Toaster net = screen.shareProvider;
                    if (net == null) {
                        net = ((HostActivity) screen.getComponent()).toaster();
                        net.getClass();
                        screen.shareProvider = net;
                    }
                    IntentLauncher2 keyboard = screen.getStorage();
                    ComponentHolder4 adapter = screen.cache;
                    MultiRoleHolder toggle = screen.logging;
                    // context falls back to the component itself, which must be a HostActivity,
                    // and the fallback is stored for later calls.
                    Context content = screen.context;
                    if (content == null) {
                        content = ((HostActivity) screen.getComponent());
                        screen.context = content;
                    }
                    args.getClass();
                    toggle.getClass();
                    FeedbackState eula = (FeedbackState) args.state;
                    // Both ImageDecoders share the lifecycle cleaner. The first wraps a
                    // ViewHolderTwo and the second wraps a review helper with fixed resource text;
                    // they become emptyView and adapterHolder.
                    ViewHolderTwo dialogs = new ViewHolderTwo(content, 2);
                    ImageDecoder rem = new ImageDecoder(viewHolder, dialogs);
                    String description = content.getString(2131821027);
                    RuStoreReviewHelper message = new RuStoreReviewHelper(content, description);
                    ImageDecoder push = new ImageDecoder(viewHolder, message);
                    EditSource progress = args.mode;
                    toggle.getClass();
                    // All fields are set before any listener is registered, so callbacks below
                    // always see a fully built binder.
                    presenter = new PhotoViewBinder(0);
                    presenter.context = holder;
                    presenter.settings = viewModel;
                    presenter.titleView = eula;
                    presenter.textHolder = container;
                    presenter.emptyView = rem;
                    presenter.adapterHolder = push;
                    presenter.sizeCache = net;
                    presenter.panelHolder = toggle;
                    presenter.screenInfo = adapter;
                    presenter.listener = binder;
                    presenter.database = keyboard;
                    presenter.background = progress;
                    // The success_shown flag is kept through settings and defaults to false; it is
                    // attached to the first decoder before the check below.
                    BundleProperty ad = new BundleProperty("success_shown", Boolean.FALSE, args2, 0);
                    rem.shown = ad;
                    // The button's starting enabled state copies viewModel.isReady() at build
                    // time; for example, not ready leaves it disabled.
                    boolean success = viewModel.isReady();
                    View view2 = (Button) holder.delegate;
                    if (success) {
                        view2.setEnabled(true);
                    } else {
                        view2.setEnabled(false);
                    }
                    // SwitchedAction variants 0, 1 and 2 feed plate-list changes, button clicks
                    // and the decoder delegate's attach callback into the binder.
                    SwitchedAction view3 = new SwitchedAction(presenter, 0);
                    viewModel.plateListeners.add(view3);
                    SwitchedAction dialog = new SwitchedAction(presenter, 1);
                    view2.setOnClickListener(v -> dialog.invoke());
                    ((ViewStateHolder) rem.delegate).attach(new SwitchedAction(presenter, 2));
                    // If success_shown is already true when the binder is built, the first decoder
                    // is shown at once.
                    if ((Boolean) ad.valueOrDefault(Boolean.FALSE)) {
                        rem.show();
                    }
                    // An AppealSendTask starts through the plate repository with retries set to 3;
                    // ConfirmCallback variants 0, 1 and 2 handle success, failure and cancel.
                    TaskBuilder view4 = new TaskBuilder(container, AppealSendTask.class);
                    view4.retries = 3;
                    view4.onSuccess = new ConfirmCallback(presenter, 0);
                    view4.onFailure = new ConfirmCallback(presenter, 1);
                    view4.onCancel = new ConfirmCallback(presenter, 2);
                    view4.run();
                    // The binder is cached only after wiring and the task start; a throw above
                    // leaves the field null.
                    screen.photoPresenter = presenter;
                }
                return presenter;
            }
            // Builds a StreamSubject and, as a side effect, installs three callbacks (helper,
            // callbacks, items) on the toolbar controller.
            case 6: {
                StreamSubject navigator = screen.dialogHost;
                if (navigator == null) {
                    PhotoArguments args = screen.getPhotoArguments();
                    ScreenState2 network = screen.getAdapter();
                    AppController preferences = screen.getToolbarController();
                    IntentLauncher2 analytics = screen.getStorage();
                    EventSource net = screen.preferences;
                    // Fail fast with NullPointerException on a null storage or event source before
                    // they are stored in the FeedbackAction.
                    analytics.getClass();
                    net.getClass();
                    FeedbackAction userRepository = new FeedbackAction();
                    userRepository.account = analytics;
                    userRepository.jobKey = net;
                    // The upload source is read before the cast below, so args.state must also be
                    // a FeedbackState here.
                    Container stateRestorer = screen.getUploadSource();
                    args.getClass();
                    FeedbackState event = (FeedbackState) args.state;
                    navigator = new StreamSubject();
                    preferences.helper = new LambdaTask(userRepository, 22, network);
                    preferences.callbacks = new ActionTask(network, stateRestorer, event, 6);
                    preferences.items = new ActionTask(network, userRepository, event, 7);
                    // The toolbar callbacks installed above do not reference the new
                    // StreamSubject; only the subject itself is cached and returned.
                    screen.dialogHost = navigator;
                }
                return navigator;
            }
            // Index 7 returns the screen's getter result directly, with no caching in this
            // provider.
            case 7:
                return screen.getAddPhotosInteractor();
            // Builds the ExitAction from the host's lifecycle callbacks, the add-photos
            // interactor, the edit mode, storage, adapter and keyboard.
            default: {
                ExitAction navigator = screen.navigator;
                if (navigator == null) {
                    PhotoArguments args = screen.getPhotoArguments();
                    ScreenState2 stream = screen.getAdapter();
                    PlateSearchPresenter restorer = screen.getAddPhotosInteractor();
                    IntentLauncher2 preferences = screen.getStorage();
                    ParentFragment host = screen.getComponent();
                    PlateKeyboard keyboard = screen.getKeyboard();
                    args.getClass();
                    // The component must be a HostActivity to supply the lifecycle callback group.
                    LifecycleCallbackGroup analytics = ((HostActivity) host).getLifecycleCallbacks();
                    EditSource userRepository = args.mode;
                    navigator = new ExitAction(analytics, restorer, userRepository, preferences, stream, keyboard);
                    screen.navigator = navigator;
                }
                return navigator;
            }
        }
    }
}
