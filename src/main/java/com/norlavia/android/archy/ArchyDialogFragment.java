/*
 * Hosts a screen inside a LifecycleDialog and routes the fragment's lifecycle, menu, permission,
 * activity-result and back-press callbacks to helper objects kept in public fields. onCreateDialog
 * builds the LifecycleDialog and setupDialog applies the style and installs the back and show
 * listeners. onCreateView either uses the subclass's createView result or lifts the dialog's own
 * content view out of the dialog. The Dispatcher ties saved state together: onSaveInstanceState
 * writes it, onCreate restores it, and every AppContext from getInjector is registered with it.
 * getIntentLauncher and onActivityResult share one ResultDispatcher, so results reach it only
 * after a launcher has been requested for the current view.
 */
package com.norlavia.android.archy;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import unnamed.ActivityIntentLauncher;
import unnamed.ActivityLauncher;
import unnamed.AppContext;
import unnamed.ComponentHolder;
import unnamed.DialogShowListener;
import unnamed.Dispatcher;
import unnamed.FragmentHost;
import unnamed.FragmentProvider;
import unnamed.HostActivity;
import unnamed.IntentLauncher;
import unnamed.LifecycleCallbackGroup;
import unnamed.LifecycleCleaner;
import unnamed.LifecycleDialog;
import unnamed.MenuPresenter;
import unnamed.MessageSender;
import unnamed.OverloadHolder;
import unnamed.PermissionChecker;
import unnamed.PermissionStarter;
import unnamed.PermissionStore;
import unnamed.ResultDispatcher;
import unnamed.ShowListenerGuard;
import unnamed.ThemeHolder;
import unnamed.TypedDelegate;
import unnamed.WindowHolder;

/**
 * Dialog host that builds its helpers on first use and caches them in these fields. onDestroyView
 * drops the view-bound helpers so they are rebuilt on the next call. The dispatcher and injector map
 * are cleared there only when the fragment is being removed.
 */
public abstract class ArchyDialogFragment extends DialogFragment implements FragmentHost {

    public LifecycleCleaner lifecycleCleaner;
    public MenuPresenter menuPresenter;
    public ComponentHolder menuHolder;
    public TypedDelegate typedDelegate;
    public ComponentHolder permissionHolder;
    public OverloadHolder overloadHolder;
    public ActivityIntentLauncher intentLauncher;
    /**
     * Created by getIntentLauncher and read by onActivityResult; while it is null, activity
     * results are not forwarded anywhere.
     */
    public ResultDispatcher resultDispatcher;
    public LifecycleCallbackGroup backButtonHolder;
    public WindowHolder windowHolder;
    /**
     * Set by setupDialog around the show listener; onDestroyView marks it suppressed before
     * dropping it.
     */
    public ShowListenerGuard showListenerGuard;
    public MessageSender messageSender;
    public Dispatcher dispatcher;
    /**
     * Maps each name passed to getInjector to its AppContext; it survives onDestroyView unless the
     * fragment is being removed.
     */
    public Map injectors;

    public ArchyDialogFragment() {
        // The lazy value is created but not kept.
        FragmentProvider fragmentInitializer = new FragmentProvider(4, this);
        LazyKt.lazy(LazyThreadSafetyMode.NONE, fragmentInitializer);
    }

    /**
     * Left abstract, so every concrete subclass must supply it.
     */
    public abstract void configureDialog(LifecycleDialog lifecycleDialog);

    /**
     * A non-null view makes onCreateView use it as-is and skip lifting content out of the dialog;
     * the default null selects that fallback.
     */
    public View createView(LayoutInflater layoutInflater) {
        return null;
    }

    @Override
    public LifecycleDialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog has its own lifecycle, saved state and back dispatcher, styled with getTheme().
        return new LifecycleDialog(requireContext(), getTheme());
    }

    @Override
    public final WindowHolder getComponentHost() {
        // Built once and cached until onDestroyView clears it. If the dialog is not a
        // LifecycleDialog or has no window yet, requireNonNull throws NullPointerException.
        WindowHolder windowHolder = this.windowHolder;
        if (windowHolder == null) {
            Dialog dialog = getDialog();
            LifecycleDialog lifecycleDialog;
            if (dialog instanceof LifecycleDialog) {
                lifecycleDialog = (LifecycleDialog) dialog;
            } else {
                lifecycleDialog = null;
            }
            Window window;
            if (lifecycleDialog != null) {
                window = lifecycleDialog.getWindow();
            } else {
                window = null;
            }
            Objects.requireNonNull(window);
            FragmentActivity activityContext = getActivity();
            int themeResId = getTheme();
            // The theme comes from a wrapper built with the resource id from getTheme(), not
            // directly from the activity.
            Resources.Theme theme = new ContextThemeWrapper(activityContext, themeResId).getTheme();
            ThemeHolder themeHolder = new ThemeHolder(Objects.requireNonNull(theme));
            // The holder pairs the dialog's window, not the activity's, with the wrapped theme.
            windowHolder = new WindowHolder(window, themeHolder);
            this.windowHolder = windowHolder;
        }
        return windowHolder;
    }

    @Override
    public final Dispatcher getDispatcher() {
        Dispatcher dispatcher = this.dispatcher;
        // Created on demand, so onCreate, onSaveInstanceState and getInjector all reach the same
        // instance; only onDestroyView during removal clears it.
        if (dispatcher == null) {
            dispatcher = new Dispatcher();
            this.dispatcher = dispatcher;
        }
        return dispatcher;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // super runs first; forwarding then depends on getIntentLauncher having created
        // resultDispatcher for the current view, since onDestroyView nulls it.
        super.onActivityResult(i, i2, intent);
        ResultDispatcher resultDispatcher = this.resultDispatcher;
        if (resultDispatcher != null) {
            resultDispatcher.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A null bundle means a fresh start, so no dispatcher is created here; on recreation
        // getDispatcher builds one and loads the saved entries before any view exists.
        if (bundle != null) {
            getDispatcher().restoreState(bundle);
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The menu holder sees the menu before the presenter, here and in onOptionsItemSelected.
        // setHasOptionsMenu(true) is called only when either one is first created.
        ComponentHolder componentHolder = this.menuHolder;
        if (componentHolder == null) {
            FragmentActivity activityContext = requireActivity();
            componentHolder = new ComponentHolder(activityContext);
            this.menuHolder = componentHolder;
            setHasOptionsMenu(true);
        }
        componentHolder.onCreateOptionsMenu(menu, menuInflater);
        MenuPresenter menuPresenter = this.menuPresenter;
        if (menuPresenter == null) {
            FragmentActivity activityContext2 = requireActivity();
            menuPresenter = new MenuPresenter(activityContext2);
            this.menuPresenter = menuPresenter;
            setHasOptionsMenu(true);
        }
        menuPresenter.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        LifecycleDialog lifecycleDialog;
        // A subclass view takes precedence, and the dialog's content is then left where it is.
        View createView = createView(layoutInflater);
        if (createView != null) {
            return createView;
        }
        Dialog dialog = getDialog();
        if (dialog instanceof LifecycleDialog) {
            lifecycleDialog = (LifecycleDialog) dialog;
        } else {
            lifecycleDialog = null;
        }
        if (lifecycleDialog != null) {
            // create() makes the dialog build its content now, so its decor view and content frame
            // can be read before the dialog is shown.
            lifecycleDialog.create();
            Window window = lifecycleDialog.getWindow();
            View decorView;
            if (window != null) {
                decorView = window.getDecorView();
            } else {
                decorView = null;
            }
            ViewGroup viewGroup2 = null;
            if (decorView != null) {
                // android.R.id.content is the frame that holds the dialog's content view.
                viewGroup2 = (ViewGroup) decorView.findViewById(android.R.id.content);
            }
            // Only the first child is taken; an empty content frame falls through to a blank view.
            if (viewGroup2 != null && viewGroup2.getChildCount() != 0) {
                View childAt = viewGroup2.getChildAt(0);
                // The child must leave the dialog's frame first, because a View that still has a
                // parent cannot also be attached to the fragment container.
                viewGroup2.removeView(childAt);
                return childAt;
            }
        }
        // Returned when there is no LifecycleDialog, no window or no content child, so the
        // fragment always gets a non-null view.
        return new View(requireContext());
    }

    @Override
    public final void onDestroyView() {
        // These helpers are rebuilt on next access. The menu presenter loses its activity and the
        // menu holder is released; both fields are cleared, so later menu calls build new ones.
        this.lifecycleCleaner = null;
        this.permissionHolder = null;
        this.typedDelegate = null;
        this.overloadHolder = null;
        this.resultDispatcher = null;
        this.intentLauncher = null;
        this.backButtonHolder = null;
        this.windowHolder = null;
        this.messageSender = null;
        MenuPresenter menuPresenter = this.menuPresenter;
        if (menuPresenter != null) {
            menuPresenter.setActivity(null);
        }
        ComponentHolder componentHolder = this.menuHolder;
        if (componentHolder != null) {
            componentHolder.release();
        }
        this.menuPresenter = null;
        this.menuHolder = null;
        // When the fragment is not being removed, the saved dispatcher state and the registered
        // AppContexts carry over.
        if (isRemoving()) {
            this.dispatcher = null;
            this.injectors = null;
        }
        ShowListenerGuard showListenerGuard = this.showListenerGuard;
        if (showListenerGuard != null) {
            // The guard is marked while it is still referenced; once the field is nulled below,
            // onDestroyView can no longer reach it.
            showListenerGuard.suppressed = true;
        }
        this.showListenerGuard = null;
        // super runs last, after every view-bound helper has been released.
        super.onDestroyView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        ComponentHolder componentHolder = this.menuHolder;
        if (componentHolder == null) {
            FragmentActivity activityContext = requireActivity();
            componentHolder = new ComponentHolder(activityContext);
            this.menuHolder = componentHolder;
            setHasOptionsMenu(true);
        }
        // A true result from the holder ends the call, so the presenter is neither consulted nor
        // created for that item.
        if (componentHolder.onOptionsItemSelected(menuItem)) {
            return true;
        }
        MenuPresenter menuPresenter = this.menuPresenter;
        if (menuPresenter == null) {
            FragmentActivity activityContext2 = requireActivity();
            menuPresenter = new MenuPresenter(activityContext2);
            this.menuPresenter = menuPresenter;
            setHasOptionsMenu(true);
        }
        return menuPresenter.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Built on the first permission result per view; the ComponentHolder and the
        // OverloadHolder share one TypedDelegate, so both wrap the same FragmentProvider.
        ComponentHolder componentHolder = this.permissionHolder;
        if (componentHolder == null) {
            PermissionStore permissionStore = new PermissionStore(0);
            PermissionStarter permissionStarter = new PermissionStarter(21, this);
            TypedDelegate typedDelegate = this.typedDelegate;
            if (typedDelegate == null) {
                FragmentProvider fragmentInitializer = new FragmentProvider(4, this);
                typedDelegate = new TypedDelegate(fragmentInitializer);
                this.typedDelegate = typedDelegate;
            }
            OverloadHolder overloadHolder = this.overloadHolder;
            if (overloadHolder == null) {
                PermissionChecker permissionChecker = new PermissionChecker(22, this);
                TypedDelegate typedDelegate2 = this.typedDelegate;
                if (typedDelegate2 == null) {
                    FragmentProvider fragmentInitializer = new FragmentProvider(4, this);
                    typedDelegate2 = new TypedDelegate(fragmentInitializer);
                    this.typedDelegate = typedDelegate2;
                }
                overloadHolder = new OverloadHolder(permissionChecker, typedDelegate2);
                this.overloadHolder = overloadHolder;
            }
            componentHolder = new ComponentHolder(permissionStore, permissionStarter, typedDelegate, overloadHolder);
            this.permissionHolder = componentHolder;
        }
        // Only the request code reaches the holder; the permission names and grant results are not
        // passed on.
        componentHolder.onRequestPermissionsResult(i);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        getDispatcher().saveState(bundle);
    }

    @Override
    public final void setupDialog(Dialog dialog, int i) {
        // The cast throws ClassCastException for any dialog that is not a LifecycleDialog;
        // onCreateDialog returns one unless a subclass overrides it.
        LifecycleDialog lifecycleDialog = (LifecycleDialog) dialog;
        // Styles 1 and 2 only request window feature 1; style 3 also adds flags 24 to the window
        // when one exists; any other style changes nothing here.
        if (i != 1 && i != 2) {
            if (i == 3) {
                Window window = lifecycleDialog.getWindow();
                if (window != null) {
                    window.addFlags(24);
                }
                dialog.requestWindowFeature(1);
            }
        } else {
            dialog.requestWindowFeature(1);
        }
        // Back presses on the dialog go through its own dispatcher to a DialogBackAction bound to
        // this fragment.
        // The fragment's back-button controller gets the press first; unhandled, the dialog goes
        // back as a plain Dialog does.
        OnBackPressedDispatcher backPressDispatcher = lifecycleDialog.backDispatcher;
        // Passing true enables the callback at once, so it takes every back press that reaches the
        // dialog's dispatcher.
        backPressDispatcher.addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // getBackButtonController calls getViewLifecycleOwner, which AndroidX only allows
                // while the fragment has a view.
                if (!getBackButtonController().handle()) {
                    LifecycleDialog.callSuperOnBackPressed(lifecycleDialog);
                }
            }
        });
        // Kept in a field so onDestroyView can suppress it; each setupDialog call replaces it.
        ShowListenerGuard showListenerGuard = new ShowListenerGuard(new DialogShowListener(this, dialog));
        this.showListenerGuard = showListenerGuard;
        dialog.setOnShowListener(showListenerGuard);
        Object systemService = lifecycleDialog.getContext().getSystemService("layout_inflater");
        LayoutInflater layoutInflater = (LayoutInflater) systemService;
    }

    @Override
    public final LifecycleCallbackGroup getBackButtonController() {
        LifecycleCallbackGroup backButtonHolder = this.backButtonHolder;
        // Created once and bound to the view lifecycle.
        if (backButtonHolder == null) {
            Lifecycle viewLifecycle = getViewLifecycleOwner().getLifecycle();
            backButtonHolder = this.backButtonHolder = new LifecycleCallbackGroup(viewLifecycle);
        }
        return backButtonHolder;
    }

    @Override
    public final LifecycleCallbackGroup getBackPressController() {
        // Both names return the same controller, so callbacks added through either one land in one
        // group.
        return getBackButtonController();
    }

    @Override
    public final IntentLauncher getIntentLauncher() {
        // Created on first use per view and shares the resultDispatcher that onActivityResult forwards to. The
        // activity must be a HostActivity or the cast throws.
        ActivityIntentLauncher intentLauncher = this.intentLauncher;
        if (intentLauncher == null) {
            ResultDispatcher resultDispatcher = this.resultDispatcher;
            if (resultDispatcher == null) {
                resultDispatcher = new ResultDispatcher();
                this.resultDispatcher = resultDispatcher;
            }
            // Launches go through the fragment's startActivityForResult, so their results return
            // via onActivityResult to the same resultDispatcher handed to the launcher.
            IntentLauncher multiModeDelegate = this::startActivityForResult;
            ActivityLauncher activityLauncher = new ActivityLauncher((HostActivity) requireActivity(), multiModeDelegate, resultDispatcher);
            intentLauncher = new ActivityIntentLauncher(activityLauncher);
            this.intentLauncher = intentLauncher;
        }
        return intentLauncher;
    }

    @Override
    public final LifecycleCleaner getLifecycleCleaner() {
        // Created once from the view lifecycle.
        LifecycleCleaner lifecycleCleaner = this.lifecycleCleaner;
        if (lifecycleCleaner == null) {
            Lifecycle viewLifecycle = getViewLifecycleOwner().getLifecycle();
            lifecycleCleaner = new LifecycleCleaner(viewLifecycle);
            this.lifecycleCleaner = lifecycleCleaner;
        }
        return lifecycleCleaner;
    }

    @Override
    public final AppContext getInjector(String str) {
        Map injectors = this.injectors;
        if (injectors == null) {
            // Created on the first call and stored on every call; onDestroyView nulls it only when
            // the fragment is being removed.
            injectors = new HashMap<>();
        }
        this.injectors = injectors;
        AppContext appContext = (AppContext) injectors.get(str);
        // A name seen for the first time gets a new AppContext that is registered with the
        // dispatcher once; later calls with that name return the cached instance. Example: calling
        // getInjector("a") twice registers one AppContext.
        if (appContext == null) {
            appContext = new AppContext(str);
            getDispatcher().register(appContext);
            injectors.put(str, appContext);
        }
        return appContext;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Only delegates to DialogFragment's dismissal handling; being final, subclasses cannot
        // change it.
        super.onDismiss(dialogInterface);
    }
}
