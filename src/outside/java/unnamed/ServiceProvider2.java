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

import java.util.HashSet;

public final class ServiceProvider2 implements ComponentProvider {
    public final int index;
    public final PhotoScreen owner;

    public ServiceProvider2(PhotoScreen photoScreen, int index) {
        this.index = index;
        this.owner = photoScreen;
    }

    @Override
    public final Object get() {
        int i = this.index;
        PhotoScreen screen = this.owner;
        switch (i) {
            case 0: {
                ProfileCollector collector = screen.session;
                if (collector == null) {
                    Context act = screen.activity;
                    FragmentHost host = screen.getComponent();
                    AppConfig format = screen.formatter;
                    Event pres = screen.getPresenter();
                    format.getClass();
                    KindHolder kind = ((HostActivity) host).kindHolder;
                    ContentResolver resolver = act.getContentResolver();
                    collector = new ProfileCollector(
                            format, 2131821022, kind, resolver, pres);
                    screen.session = collector;
                }
                return collector;
            }
            case 1: {
                ParentFragment act = screen.activity;
                ReportRepository clk = screen.reportRepository;
                PlateConverter converter = screen.scheduler;
                if (converter == null) {
                    MessageSender shareProvider = screen.shareProvider;
                    if (shareProvider == null) {
                        shareProvider = ((HostActivity) screen.getComponent()).getMessageSender();
                        shareProvider.getClass();
                        screen.shareProvider = shareProvider;
                    }
                    PlateRepository textHolder = screen.logger;
                    if (textHolder == null) {
                        ComponentHolder4 userRepository = screen.analytics;
                        Event pres = screen.getPresenter();
                        textHolder = new PlateRepository(userRepository, pres);
                        screen.logger = textHolder;
                    }
                    ResultChannel featureFlags = screen.tracker;
                    if (featureFlags == null) {
                        FragmentHost host = screen.getComponent();
                        featureFlags = new ResultChannel(7, host);
                        screen.tracker = featureFlags;
                    }
                    LifecycleCleaner formatter = screen.eventSink;
                    if (formatter == null) {
                        formatter = ((HostActivity) screen.getComponent()).getLifecycleCleaner();
                        formatter.getClass();
                        screen.eventSink = formatter;
                    }
                    Context context = screen.host;
                    if (context == null) {
                        screen.host = act;
                        context = act;
                    }
                    AppContext rem = ((FragmentHost) featureFlags.host).resolve("progress_remove_dialog_widget");
                    String bodyRes = context.getString(2131821025);
                    RuStoreReviewHelper adapterTitle = new RuStoreReviewHelper(context, bodyRes);
                    LoadingHolder targetState = new LoadingHolder(rem, formatter, adapterTitle);
                    LoadingHolder chain = new LoadingHolder(shareProvider, textHolder, targetState, clk);
                    PhotoArguments args = screen.getPhotoArguments();
                    AppController toggle = screen.getToolbarController();
                    Toolbar toolbarView = (Toolbar) toggle.context;
                    ResultChannel prefs = screen.tracker;
                    if (prefs == null) {
                        FragmentHost host = screen.getComponent();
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
                    AppContext confirm = ((FragmentHost) prefs.host).resolve("confirm_remove_dialog_widget");
                    ComponentHolder3 errorHandler = new ComponentHolder3(
                            hostHolder, confirm, component);
                    MessageSender analytics = screen.shareProvider;
                    if (analytics == null) {
                        analytics = ((HostActivity) screen.getComponent()).getMessageSender();
                        analytics.getClass();
                        screen.shareProvider = analytics;
                    }
                    AccountStore userManager = screen.getStorage();
                    ResultBus resultBus = screen.resultBus;
                    RefreshBinder signals = screen.network;
                    ScreenState2 listener = screen.getAdapter();
                    args.getClass();
                    resultBus.getClass();
                    signals.getClass();
                    FeedbackState strings = (FeedbackState) args.state;
                    UploadMode animator = (UploadMode) args.mode;
                    AccountCallback session = new AccountCallback(27, userManager);
                    converter = new PlateConverter();
                    if (ReportRepository.isValid(strings.item) && (animator == UploadMode.PROFILE || animator == UploadMode.SINGLE_UPLOAD || animator == UploadMode.SINGLE_UPLOAD_NO_PLATES || animator == UploadMode.MULTI_UPLOAD || animator == UploadMode.MULTI_UPLOAD_NO_PLATES)) {
                        Menu menu = toolbarView.getMenu();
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
                    errorHandler.sixth = new LambdaDispatcher(6, errorHandler);
                    errorHandler.fifth = new UploadHandler(clk, strings, toggle, analytics, errorHandler, chain);
                    chain.onLoad = new LambdaDispatcher(7, listener);
                    toggle.cache = new LambdaTask(errorHandler, 23, listener);
                    chain.onError = new ActionListener(resultBus, strings, signals, session, 1);
                    BooleanPreference prefs2 = (BooleanPreference) errorHandler.second;
                    Object val = prefs2.valueOrDefault(prefs2.defaultValue);
                    val.getClass();
                    if ((Boolean) val) {
                        Looper loop = Looper.getMainLooper();
                        new Handler(loop).post(new DispatchRunnable2(16, errorHandler));
                    }
                    screen.scheduler = converter;
                }
                return converter;
            }
            case 2: {
                ArgsHolder result = screen.argsReader;
                if (result == null) {
                    ContextProvider resources = screen.getSettings();
                    ImagePipelineFactory theme = screen.getViewHolder();
                    StateListener image = screen.getKeyboard();
                    PhotoArguments args = screen.getPhotoArguments();
                    ScreenState2 keyboard = screen.getAdapter();
                    Event pres = screen.getPresenter();
                    args.getClass();
                    FeedbackState strings = (FeedbackState) args.state;
                    boolean multi = args.multiple;
                    result = new ArgsHolder(
                            strings, multi, theme, resources, pres, keyboard, image);
                    screen.argsReader = result;
                }
                return result;
            }
            case 3:
                return screen.getPhotoArguments();
            case 4:
                return screen.getUploadSource();
            case 5: {
                PhotoViewBinder presenter = screen.photoPresenter;
                if (presenter == null) {
                    View view = screen.getRootView().findViewById(2131297068);
                    view.getClass();
                    Button button = (Button) view;
                    CompositeDelegate holder = new CompositeDelegate();
                    holder.delegate = button;
                    button.setStateListAnimator(null);
                    ImagePipelineFactory viewModel = screen.getViewHolder();
                    PhotoArguments args = screen.getPhotoArguments();
                    ScreenState2 binder = screen.getAdapter();
                    ContextProvider args2 = screen.getSettings();
                    LifecycleCleaner viewHolder = screen.eventSink;
                    if (viewHolder == null) {
                        viewHolder = ((HostActivity) screen.getComponent()).getLifecycleCleaner();
                        viewHolder.getClass();
                        screen.eventSink = viewHolder;
                    }
                    PlateRepository container = screen.logger;
                    if (container == null) {
                        ComponentHolder4 userRepository = screen.analytics;
                        Event pres = screen.getPresenter();
                        container = new PlateRepository(userRepository, pres);
                        screen.logger = container;
                    }
                    MessageSender net = screen.shareProvider;
                    if (net == null) {
                        net = ((HostActivity) screen.getComponent()).getMessageSender();
                        net.getClass();
                        screen.shareProvider = net;
                    }
                    AccountStore keyboard = screen.getStorage();
                    PlateListObserver adapter = screen.scope;
                    SubjectHolder toggle = screen.clock;
                    Context content = screen.context;
                    if (content == null) {
                        content = ((HostActivity) screen.getComponent());
                        screen.context = content;
                    }
                    args.getClass();
                    toggle.getClass();
                    FeedbackState eula = (FeedbackState) args.state;
                    ViewHolderTwo dialogs = new ViewHolderTwo(content, 2);
                    ImageDecoder rem = new ImageDecoder(viewHolder, dialogs);
                    String description = content.getString(2131821027);
                    RuStoreReviewHelper message = new RuStoreReviewHelper(content, description);
                    ImageDecoder push = new ImageDecoder(viewHolder, message);
                    UploadMode progress = (UploadMode) args.mode;
                    toggle.getClass();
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
                    AnalyticsEvent ad = new AnalyticsEvent("success_shown", rem, null);
                    args2.dispatch(ad);
                    boolean success = viewModel.isReady();
                    View view2 = (Button) holder.delegate;
                    if (success) {
                        view2.setEnabled(true);
                    } else {
                        view2.setEnabled(false);
                    }
                    SwitchedAction view3 = new SwitchedAction(presenter, 0);
                    ((HashSet) viewModel.listeners).add(view3);
                    SwitchedAction dialog = new SwitchedAction(presenter, 1);
                    view2.setOnClickListener(new ClickDispatcher(4, dialog));
                    ((ViewStateHolder) rem.delegate).attach(new StateObserver(4, presenter));
                    if (ad.sent) {
                        rem.show();
                    }
                    TaskBuilder view4 = new TaskBuilder(container, AppealSendTask.class);
                    view4.retries = 3;
                    view4.onSuccess = new ConfirmCallback(presenter);
                    view4.onFailure = new ConfirmCallback(presenter);
                    view4.onCancel = new ConfirmCallback(presenter);
                    view4.run();
                    screen.photoPresenter = presenter;
                }
                return presenter;
            }
            case 6: {
                StreamSubject navigator = screen.dialogHost;
                if (navigator == null) {
                    PhotoArguments args = screen.getPhotoArguments();
                    ScreenState2 network = screen.getAdapter();
                    AppController preferences = screen.getToolbarController();
                    AccountStore analytics = screen.getStorage();
                    JobKey net = screen.preferences;
                    analytics.getClass();
                    net.getClass();
                    ProgressHolder userRepository = new ProgressHolder();
                    userRepository.account = analytics;
                    userRepository.jobKey = net;
                    Container stateRestorer = screen.getUploadSource();
                    args.getClass();
                    FeedbackState event = (FeedbackState) args.state;
                    navigator = new StreamSubject();
                    preferences.helper = new LambdaTask(userRepository, 22, network);
                    preferences.callbacks = new ActionTask(network, stateRestorer, event, 6);
                    preferences.items = new ActionTask(network, userRepository, event, 7);
                    screen.dialogHost = navigator;
                }
                return navigator;
            }
            case 7:
                return screen.getAddPhotosInteractor();
            default: {
                ExitAction navigator = screen.navigator;
                if (navigator == null) {
                    PhotoArguments args = screen.getPhotoArguments();
                    ScreenState2 stream = screen.getAdapter();
                    PlateSearchPresenter restorer = screen.getAddPhotosInteractor();
                    AccountStore preferences = screen.getStorage();
                    FragmentHost host = screen.getComponent();
                    StateListener keyboard = screen.getKeyboard();
                    args.getClass();
                    LifecycleCallbackGroup analytics = ((HostActivity) host).getLifecycleCallbacks();
                    UploadMode userRepository = (UploadMode) args.mode;
                    navigator = new ExitAction(analytics, restorer, userRepository, preferences, stream, keyboard);
                    screen.navigator = navigator;
                }
                return navigator;
            }
        }
    }
}
