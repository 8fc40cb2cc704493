/*
 * Hosts a screen in the activity's own window and hands its menu, permission, activity-result,
 * back-press and configuration callbacks to helpers that getter methods build on demand.
 * Dispatcher state is written to savedViewState both when the view is destroyed and in
 * onSaveInstanceState, and onCreateView restores from it before falling back to its bundle
 * argument. The back controller is chained into the activity's controller, which requires the
 * activity to implement BackButtonControllerProvider. Launching, resource and result handling
 * share one ResultDispatcher that onActivityResult feeds.
 */
package com.norlavia.android.archy;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import kotlin.Pair;

import unnamed.ActivityIntentLauncher;
import unnamed.ActivityLauncher;
import unnamed.AppContext;
import unnamed.BackButtonControllerProvider;
import unnamed.BaseFragment;
import unnamed.Checks;
import unnamed.ComponentHolder;
import unnamed.ControllerRemover;
import unnamed.DialogManager;
import unnamed.Dispatcher;
import unnamed.FragmentHost;
import unnamed.FragmentRouter;
import unnamed.FragmentProvider;
import unnamed.HandlingCallback;
import unnamed.HashUtils;
import unnamed.HostActivity;
import unnamed.IntentLauncher;
import unnamed.LifecycleCallbackGroup;
import unnamed.LifecycleCleaner;
import unnamed.MenuPresenter;
import unnamed.MessageSender;
import unnamed.OverloadHolder;
import unnamed.OverloadProvider;
import unnamed.PermissionChecker;
import unnamed.PermissionStarter;
import unnamed.PermissionStore;
import unnamed.ResourceHolder;
import unnamed.ResultDispatcher;
import unnamed.ScreenTracker;
import unnamed.ThemeHolder;
import unnamed.TypedDelegate;
import unnamed.WindowHolder;

/**
 * Unlike ArchyDialogFragment, its window and theme come from the activity, and its tracker, dialog
 * manager and router are kept across views.
 */
public class ArchyFragment extends BaseFragment implements FragmentHost {

    public TypedDelegate typedDelegate;
    public OverloadHolder overloadHolder;
    public ComponentHolder permissionHolder;
    public ResultDispatcher resultDispatcher;
    public Dispatcher dispatcher;
    public HashMap injectors;
    public LifecycleCleaner lifecycleCleaner;
    public MenuPresenter menuPresenter;
    public ComponentHolder menuHolder;
    public MessageSender messageSender;
    public WindowHolder windowHolder;
    public ActivityIntentLauncher intentLauncher;
    public ResourceHolder resourceHolder;
    public LifecycleCallbackGroup backButtonHolder;
    /**
     * Holds dispatcher state between views; onDestroyView and onSaveInstanceState write it, and
     * onCreateView consumes and clears it.
     */
    public Bundle savedViewState;
    /**
     * When set, onViewCreated adds its HandlingCallback to the back controller of the
     * ArchyFragment it holds.
     */
    public Pair callbackAdapter;
    public ScreenTracker screenTracker;
    public DialogManager dialogManager;
    public FragmentRouter fragmentRouter;

    /**
     * The default returns null, so onCreateView also returns null and the fragment has no view
     * unless a subclass overrides this.
     */
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return null;
    }

    @Override
    public final WindowHolder getComponentHost() {
        // The dialog variant builds its holder from the dialog window; here the activity window is
        // used.
        return getWindowHolder();
    }

    @Override
    public final Dispatcher getDispatcher() {
        if (this.dispatcher == null) {
            this.dispatcher = new Dispatcher();
        }
        return this.dispatcher;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        ResultDispatcher resultDispatcher = this.resultDispatcher;
        if (resultDispatcher != null) {
            resultDispatcher.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            getDispatcher().restoreState(bundle);
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        getMenuHolder().onCreateOptionsMenu(menu, menuInflater);
        getMenuPresenter().onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Bundle bundle2 = this.savedViewState;
        // savedViewState wins over the bundle and is cleared after use. Example: returning from
        // the back stack after onDestroyView restores from the stored Bundle, while a recreation
        // with no stored state uses the bundle argument.
        if (bundle2 != null) {
            getDispatcher().restoreState(bundle2);
            this.savedViewState = null;
        } else if (bundle != null) {
            getDispatcher().restoreState(bundle);
        }
        View createView = createView(layoutInflater, viewGroup, bundle);
        if (createView != null) {
            return createView;
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        // State is kept so the next view can restore it.
        this.savedViewState = new Bundle();
        // getDispatcher creates a dispatcher if none exists, so an empty one may be saved here.
        getDispatcher().saveState(this.savedViewState);
        this.resourceHolder = null;
        this.messageSender = null;
        this.windowHolder = null;
        this.intentLauncher = null;
        LifecycleCleaner lifecycleCleaner = this.lifecycleCleaner;
        if (lifecycleCleaner != null) {
            // The cleaner is given this fragment before the field is dropped, so a later
            // getLifecycleCleaner starts with a new one.
            lifecycleCleaner.onDestroy(this);
            this.lifecycleCleaner = null;
        }
        // The state written above stays in savedViewState even when the dispatcher itself is
        // discarded on removal.
        if (isRemoving()) {
            this.dispatcher = null;
            this.injectors = null;
        }
        this.backButtonHolder = null;
        this.resultDispatcher = null;
        this.permissionHolder = null;
        this.typedDelegate = null;
        this.overloadHolder = null;
        // These getters create a holder when none exists, calling requireActivity or getActivity
        // and enableOptionsMenu, before it is released and cleared.
        getMenuPresenter().setActivity(null);
        getMenuHolder().release();
        this.menuPresenter = null;
        this.menuHolder = null;
        super.onDestroyView();
    }

    @Override
    public final void onMultiWindowModeChanged(boolean z) {
        // Returns normally only when the window holder has no listeners; the list must be a
        // LinkedList or the cast throws.
        Iterator it = ((LinkedList) getWindowHolder().listeners).iterator();
        if (it.hasNext()) {
            throw HashUtils.unexpectedElement(it);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Short-circuit: the presenter is asked only when the menu holder returns false.
        return getMenuHolder().onOptionsItemSelected(menuItem) || getMenuPresenter().onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Only the request code is passed on; the permission names and grant results stop here.
        getPermissionHolder().onRequestPermissionsResult(i);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        getDispatcher().saveState(bundle);
        // The same Bundle becomes savedViewState, so a following onCreateView restores from it in
        // preference to its own argument.
        this.savedViewState = bundle;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Pair callbackAdapter = this.callbackAdapter;
        if (callbackAdapter != null) {
            // first must be an ArchyFragment and second a HandlingCallback, or the casts throw.
            // The callback is added again each time a view is created.
            ArchyFragment archyFragment = (ArchyFragment) callbackAdapter.getFirst();
            HandlingCallback backPressAction = (HandlingCallback) callbackAdapter.getSecond();
            archyFragment.getBackButtonController().addCallback(backPressAction);
        }
    }

    public final ComponentHolder getMenuHolder() {
        if (this.menuHolder == null) {
            FragmentActivity activityContext = requireActivity();
            this.menuHolder = new ComponentHolder(activityContext);
            // Options-menu participation is switched on only when the holder is first built.
            enableOptionsMenu();
        }
        return this.menuHolder;
    }

    public final ScreenTracker provideTracker() {
        // The tracker, dialog manager and router are not cleared in onDestroyView, so one instance
        // of each serves the fragment across views.
        if (this.screenTracker == null) {
            this.screenTracker = new ScreenTracker(this);
        }
        return this.screenTracker;
    }

    public final DialogManager provideDialogManager() {
        if (this.dialogManager == null) {
            this.dialogManager = new DialogManager(this);
        }
        return this.dialogManager;
    }

    public final FragmentRouter provideRouter() {
        if (this.fragmentRouter == null) {
            this.fragmentRouter = FragmentRouter.of(this);
        }
        return this.fragmentRouter;
    }

    public final WindowHolder getWindowHolder() {
        if (this.windowHolder == null) {
            // Reads window and theme from requireActivity, which throws if the fragment is not
            // attached.
            this.windowHolder = new WindowHolder(requireActivity().getWindow(), new ThemeHolder(requireActivity().getTheme()));
        }
        return this.windowHolder;
    }

    public final ResourceHolder getResourceHolder() {
        if (this.resourceHolder == null) {
            // Shares the launcher and the ResultDispatcher that getIntentLauncher sets up; the
            // cast holds because getIntentLauncher builds an ActivityIntentLauncher.
            IntentLauncher intentLauncher = getIntentLauncher();
            if (this.resultDispatcher == null) {
                this.resultDispatcher = new ResultDispatcher();
            }
            ResultDispatcher resultDispatcher = this.resultDispatcher;
            ActivityIntentLauncher activityIntentLauncher = (ActivityIntentLauncher) intentLauncher;
            this.resourceHolder = new ResourceHolder(activityIntentLauncher, resultDispatcher);
        }
        return this.resourceHolder;
    }

    @Override
    public final LifecycleCallbackGroup getBackButtonController() {
        if (getActivity() instanceof BackButtonControllerProvider) {
            BackButtonControllerProvider fragmentHost = (BackButtonControllerProvider) getActivity();
            Lifecycle viewLifecycle = getViewLifecycle();
            // The group is built once per view, but the re-attach below and the ControllerRemover
            // registration happen on every call.
            if (this.backButtonHolder == null) {
                this.backButtonHolder = new LifecycleCallbackGroup(viewLifecycle);
            }
            LifecycleCallbackGroup backButtonController = this.backButtonHolder;
            // Re-attach this controller to the parent so it is added last.
            fragmentHost.getBackButtonController().callbacks.remove(backButtonController);
            fragmentHost.getBackButtonController().addCallback(backButtonController);
            viewLifecycle.addObserver(new ControllerRemover(fragmentHost, backButtonController));
            return backButtonController;
        }
        // If Checks.fail returns, callers receive null.
        Checks.fail("Parent activity must implement BackButtonControllerProvider interface");
        return null;
    }

    public final Lifecycle getViewLifecycle() {
        return getViewLifecycleOwner().getLifecycle();
    }

    public final MenuPresenter getMenuPresenter() {
        if (this.menuPresenter == null) {
            // Uses getActivity, so a detached fragment passes null instead of throwing as
            // getMenuHolder does.
            this.menuPresenter = new MenuPresenter(getActivity());
            enableOptionsMenu();
        }
        return this.menuPresenter;
    }

    @Override
    public final LifecycleCallbackGroup getBackPressController() {
        return getBackButtonController();
    }

    public final ComponentHolder getPermissionHolder() {
        // Shares one TypedDelegate with the OverloadHolder from getOverloadProvider, both wrapping
        // a FragmentProvider for this fragment.
        if (this.permissionHolder == null) {
            PermissionStore permissionStore = new PermissionStore(0);
            PermissionStarter permissionStarter = new PermissionStarter(21, this);
            if (this.typedDelegate == null) {
                FragmentProvider fragmentProvider = new FragmentProvider(4, this);
                this.typedDelegate = new TypedDelegate(fragmentProvider);
            }
            TypedDelegate typedDelegate = this.typedDelegate;
            OverloadProvider overloadProvider = getOverloadProvider();
            this.permissionHolder = new ComponentHolder(permissionStore, permissionStarter, typedDelegate, overloadProvider);
        }
        return this.permissionHolder;
    }

    public final OverloadProvider getOverloadProvider() {
        if (this.overloadHolder == null) {
            PermissionChecker permissionChecker = new PermissionChecker(22, this);
            if (this.typedDelegate == null) {
                FragmentProvider fragmentProvider = new FragmentProvider(4, this);
                this.typedDelegate = new TypedDelegate(fragmentProvider);
            }
            TypedDelegate typedDelegate = this.typedDelegate;
            this.overloadHolder = new OverloadHolder(permissionChecker, typedDelegate);
        }
        return this.overloadHolder;
    }

    public final MessageSender getMessageSender() {
        if (this.messageSender == null) {
            this.messageSender = new MessageSender(this);
        }
        return this.messageSender;
    }

    @Override
    public final IntentLauncher getIntentLauncher() {
        if (this.intentLauncher == null) {
            // The activity must be a HostActivity or the cast throws ClassCastException.
            HostActivity hostActivity = (HostActivity) requireActivity();
            // Results from this launcher come back through onActivityResult to the
            // resultDispatcher that is also handed to ActivityLauncher.
            IntentLauncher multiModeDelegate = this::startActivityForResult;
            if (this.resultDispatcher == null) {
                this.resultDispatcher = new ResultDispatcher();
            }
            ResultDispatcher resultDispatcher = this.resultDispatcher;
            ActivityLauncher activityLauncher = new ActivityLauncher(hostActivity, multiModeDelegate, resultDispatcher);
            this.intentLauncher = new ActivityIntentLauncher(activityLauncher);
        }
        return this.intentLauncher;
    }

    @Override
    public final LifecycleCleaner getLifecycleCleaner() {
        if (this.lifecycleCleaner == null) {
            // Built without a lifecycle, unlike the dialog variant; onDestroyView calls its
            // onDestroy and drops it.
            this.lifecycleCleaner = new LifecycleCleaner();
        }
        return this.lifecycleCleaner;
    }

    @Override
    public final AppContext getInjector(String str) {
        if (this.injectors == null) {
            this.injectors = new HashMap<>();
        }
        AppContext appContext = (AppContext) this.injectors.get(str);
        // Each new name is registered with the dispatcher once; later calls return the cached
        // AppContext until the map is dropped on removal.
        if (appContext == null) {
            appContext = new AppContext(str);
            getDispatcher().register(appContext);
            this.injectors.put(str, appContext);
        }
        return appContext;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Same rule as onMultiWindowModeChanged: any registered window listener leads to throwing
        // the exception from HashUtils.unexpectedElement.
        Iterator it = ((LinkedList) getWindowHolder().listeners).iterator();
        if (it.hasNext()) {
            throw HashUtils.unexpectedElement(it);
        }
    }
}
