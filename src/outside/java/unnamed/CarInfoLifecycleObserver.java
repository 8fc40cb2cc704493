/*
 * Connects an info screen's repository, a network interactor's listener sets and a request store
 * to one observer. The constructor installs callbacks on each of these collaborators. onDestroy
 * passes the observer to the lifecycle owner through a second call and takes both listeners back
 * out of the sets they joined. Three boolean preferences keep flags under fixed keys. sendReport
 * sends a PageRequest, and showReportResult shows a dialog with a resource string.
 */
package unnamed;

import android.content.res.Resources;

import androidx.lifecycle.DefaultLifecycleObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

import ru.mibevia.numbers.search.ui.old.carinfo.infra.ui.WrongCarInfoReportResultDialogFragment;

public final class CarInfoLifecycleObserver implements DefaultLifecycleObserver {
    public final Resources resources;
    public final CarInfoView carInfoRepository;
    public final Analytics reportSender;
    public final Dialogs navigation;
    public final FragmentStack fragmentManager;
    public final AlbumInteractor networkState;
    public final SearchPaging analytics;
    public final PropertyReference dialogHost;
    public final ApiClient lifecycleOwner;
    public final AppealClient errorHandler;
    public final FileHelper eventBus;
    public final BooleanPreference expandedState;
    public final BooleanPreference carInfoState;
    public final PlateActionHandler2 resumeListener;
    public final PlateActionHandler2 pauseListener;
    public final BooleanPreference carInfoTitleState;

    public CarInfoLifecycleObserver(Resources resources, CarInfoView carInfoRepository, ContextProvider contextProvider, Analytics reportSender, Dialogs navigation, SearchPaging analytics, PropertyReference dialogHost, AppealClient errorHandler, AlbumInteractor networkState, ApiClient lifecycleOwner, FileHelper eventBus, FragmentStack fragmentManager) {
        // Each getClass call here forces an early NullPointerException on a null argument; the
        // remaining arguments are stored without a check.
        resources.getClass();
        reportSender.getClass();
        errorHandler.getClass();
        networkState.getClass();
        lifecycleOwner.getClass();
        this.resources = resources;
        this.carInfoRepository = carInfoRepository;
        this.reportSender = reportSender;
        this.navigation = navigation;
        this.analytics = analytics;
        this.dialogHost = dialogHost;
        this.errorHandler = errorHandler;
        this.networkState = networkState;
        this.lifecycleOwner = lifecycleOwner;
        this.eventBus = eventBus;
        this.fragmentManager = fragmentManager;
        // The expand flag defaults to false, while the info and title flags start with a null
        // default.
        this.expandedState = new BooleanPreference("car_info_expand", Boolean.FALSE, contextProvider, 0);
        this.carInfoState = new BooleanPreference("car_info", (Object) null, contextProvider, 8);
        this.carInfoTitleState = new BooleanPreference("car_info_title", (Object) null, contextProvider, 8);
        // These two handler instances must stay in fields, because onDestroy removes these same
        // objects from the interactor's sets.
        this.resumeListener = new PlateActionHandler2(this, 0);
        this.pauseListener = new PlateActionHandler2(this, 1);
        lifecycleOwner.j(this);
        ((HashSet) networkState.p).add(resumeListener);
        ((HashSet) networkState.o).add(pauseListener);
        // The repository gets four callbacks, all bound to this observer; handlers 2 and 3 reuse
        // the listener class with other indices.
        carInfoRepository.o = new FunctionAdapter(1, this);
        carInfoRepository.p = new PlateActionHandler2(this, 2);
        carInfoRepository.q = new PlateActionHandler2(this, 3);
        Resolver resolver = new Resolver(7, this);
        ((ItemViewAdapter) carInfoRepository.v).b = resolver;
        // The subscription is keyed by the request class, carries two ToastCallback instances
        // bound to this observer, and is appended to the store's list.
        StateStore store = (StateStore) eventBus.m;
        ClassDescriptor requestClass = TypeReflector.a(SuspendingRequest.class);
        ToastCallback firstCallback = new ToastCallback(this);
        ToastCallback secondCallback = new ToastCallback(this);
        LifecycleSubscription subscription = new LifecycleSubscription(requestClass, 2, null, secondCallback, firstCallback);
        ((ArrayList) store.n).add(subscription);
        // Deliver right away when the store's lifecycle has already reached the required state
        if (((ApiClient) store.m).o().compareTo(StateLevels.f(2)) >= 0) {
            StateStore.D(subscription, ((ActionCallbacks) store.q).m());
        }
    }

    @Override
    public final void onDestroy(LifecycleHost host) {
        // host must be non-null; after the parent call, registrations are undone in the reverse
        // order of the constructor's setup.
        host.getClass();
        DefaultLifecycleObserver.super.onDestroy(host);
        this.lifecycleOwner.u(this);
        AlbumInteractor interactor = this.networkState;
        interactor.getClass();
        PlateActionHandler2 resume = this.resumeListener;
        resume.getClass();
        ((HashSet) interactor.p).remove(resume);
        PlateActionHandler2 pause = this.pauseListener;
        pause.getClass();
        ((HashSet) interactor.o).remove(pause);
    }

    public final void sendReport(int sessionId, int version, Integer code, Map map) {
        // Session id and version are boxed into the request beside the optional code and map; the
        // remaining request fields are left null.
        PageRequest pageRequest = new PageRequest(Integer.valueOf(sessionId), Integer.valueOf(version), code, map, null, null, null, 240);
        this.reportSender.a(pageRequest);
    }

    /**
     * messageId must be a string resource id; its text travels to the fragment in a one-pair
     * argument bundle under dialog_message.
     */
    public final void showReportResult(int messageId) {
        Pair2[] pairs = new Pair2[1];
        String string = this.resources.getString(messageId);
        string.getClass();
        WrongCarInfoReportResultDialogFragment fragment = new WrongCarInfoReportResultDialogFragment();
        pairs[0] = new Pair2("dialog_message", string);
        fragment.V(BaseAction.a(pairs));
        FragmentStack manager = this.fragmentManager;
        // The dialog is shown only when the manager's M check returns false; otherwise the result
        // is dropped without any feedback.
        if (!manager.M()) {
            fragment.d0(manager, "WrongCarInfoReportResultDialog");
        }
    }
}
