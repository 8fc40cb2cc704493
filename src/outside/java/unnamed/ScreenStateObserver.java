/*
 * Drives a screen that loads over an event bus and keeps its state saved. The constructor creates
 * the saved screenState starting at NOT_LOADED, registers itself as a lifecycle observer on
 * dialogState, attaches ReportPageCallback handlers for the start, success and error of
 * ScreenLoadRequest events, and hooks the view's retry, translate, close and link callbacks. On
 * every resume it either posts a fresh load request, translated or not, or re-renders the state
 * already held. setState stores a new state and renders it at once.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ScreenStateObserver implements DefaultLifecycleObserver {
    public final Presenter2 view;
    public final RequestBus eventBus;
    public final ReportRepository dataSource;
    public final ErrorReporter fragment;
    public final HolderAdapter navigator;
    public final LoadingHolder viewModel;
    public final MessageSender analytics;
    public final Analytics lifecycleOwnerState;
    public final BundleProperty screenState;

    public ScreenStateObserver(
            @NonNull Presenter2 view,
            @NonNull RequestBus eventBus,
            @NonNull ReportRepository dataSource,
            @NonNull ErrorReporter fragment,
            @NonNull HolderAdapter navigator,
            @NonNull LoadingHolder viewModel,
            @NonNull MessageSender analytics,
            @NonNull Dispatcher dispatchers,
            @NonNull DialogState dialogState,
            @NonNull AnalyticsDispatcher lifecycleOwnerState) {
        this.view = view;
        this.eventBus = eventBus;
        this.dataSource = dataSource;
        this.fragment = fragment;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.analytics = analytics;
        this.lifecycleOwnerState = lifecycleOwnerState;
        // Saved under the key "screen_state" with NOT_LOADED as its default, which is what
        // onResume tests for.
        this.screenState = new BundleProperty("screen_state", ScreenStates.NOT_LOADED, dispatchers, 9);
        dialogState.addObserver(this);
        EventSubscription subscription = new EventSubscription(eventBus, ScreenLoadRequest.class);
        subscription.startHandler = new ReportPageCallback(this);
        subscription.successHandler = new ReportPageCallback(this);
        subscription.errorHandler = new ReportPageCallback(this);
        subscription.subscribe();
        view.onRetryClick = new Action(this, 0);
        view.onTranslateClick = new Action(this, 1);
        view.onCloseClick = new Action(this, 2);
        view.onLinkClick = new LambdaDispatcher2(6, this);
    }

    public final void requestScreen(boolean isNeedTranslate) {
        ScreenLoadRequest event;
        // The request carries the repository, the number from the view model's setting, the
        // translate flag and a fixed false.
        int viewModelInt = this.viewModel.getSetting().getNumber();
        ReportRepository reportRepository = this.dataSource;
        event = new ScreenLoadRequest(reportRepository, viewModelInt, isNeedTranslate, false);
        eventBus.post(event);
    }

    public final void setState(ScreenState state) {
        // Writes currentValue directly and renders that same object.
        this.screenState.currentValue = state;
        this.view.render(state);
    }

    @Override
    public final void onResume(@NonNull LifecycleOwner owner) {
        ScreenState screenState = (ScreenState) this.screenState.read(this.screenState.key);
        // For example, state NOT_LOADED_TRANSLATED after a restore makes resume request the
        // translated screen again; any other state is only rendered.
        if (Objects2.areEqual(screenState, ScreenStates.NOT_LOADED)) {
            requestScreen(false);
        } else if (Objects2.areEqual(screenState, ScreenStates.NOT_LOADED_TRANSLATED)) {
            requestScreen(true);
        } else {
            ScreenState screenState2 = (ScreenState) this.screenState.read(this.screenState.key);
            this.view.render(screenState2);
        }
    }
}
