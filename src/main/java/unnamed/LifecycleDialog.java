/*
 * Makes an Android Dialog act as lifecycle owner and saved-state registry owner for the views it
 * hosts. The lifecycle registry is created lazily by whichever of onCreate, onStart, onStop or
 * getLifecycle runs first. onCreate restores saved state and then moves the registry to created,
 * onStart moves it to resumed, and onStop destroys it and drops it. Back presses pass through an
 * OnBackPressedDispatcher whose fallback is Dialog's own handling. Each content-setting method
 * first tags the window's decor view with this dialog as owner.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

public class LifecycleDialog extends Dialog implements LifecycleOwner, SavedStateRegistryOwner {
    /**
     * Null until first needed and null again after onStop; every reader repeats the same
     * create-if-null step, so go through getLifecycle rather than reading it directly.
     */
    public LifecycleRegistry lifecycleRegistry;
    
    public final SavedStateRegistryController savedStateController;
    
    public final OnBackPressedDispatcher backDispatcher;

    public LifecycleDialog(Context context, int themeId) {
        super(context, themeId);
        // Fails fast with NullPointerException if context is null.
        context.getClass();

        savedStateController = SavedStateRegistryController.create(this);
        // The lambda runs only when no enabled callback in the dispatcher takes the press, so
        // registered callbacks win over the default dialog behaviour.
        backDispatcher = new OnBackPressedDispatcher(() -> callSuperOnBackPressed(this));
    }

    /** Runs the default Dialog back handling for the given dialog. */
    public static void callSuperOnBackPressed(LifecycleDialog dialog) {
        // Static bridge so the dispatcher's lambda can reach the private super call.
        dialog.superOnBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; savedInstanceState is null on a first creation, and restore
        // must happen before any saved-state consumer reads the registry.
        savedStateController.performRestore(savedInstanceState);
        LifecycleRegistry registry = this.lifecycleRegistry;
        if (registry == null) {
            registry = new LifecycleRegistry(this);
            this.lifecycleRegistry = registry;
        }

        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public final Bundle onSaveInstanceState() {
        Bundle outBundle = super.onSaveInstanceState();
        outBundle.getClass();
        // Providers are written into the same Bundle Dialog saves, so both come back together in
        // the next onCreate.
        savedStateController.performSave(outBundle);
        return outBundle;
    }

    @Override
    public void onStart() {
        super.onStart();
        LifecycleRegistry registry = this.lifecycleRegistry;
        if (registry == null) {
            registry = new LifecycleRegistry(this);
            this.lifecycleRegistry = registry;
        }

        // LifecycleRegistry steps through ON_START on its way to RESUMED, so observers see start
        // and then resume.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onStop() {
        LifecycleRegistry registry = this.lifecycleRegistry;
        if (registry == null) {
            registry = new LifecycleRegistry(this);
            this.lifecycleRegistry = registry;
        }

        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // A destroyed registry cannot move again, so it is dropped; the next onStart or
        // getLifecycle builds a new one with no observers, while anyone holding the old one keeps
        // a destroyed lifecycle.
        this.lifecycleRegistry = null;
        super.onStop();
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        return savedStateController.getSavedStateRegistry();
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        LifecycleRegistry existing = this.lifecycleRegistry;
        if (existing == null) {
            existing = new LifecycleRegistry(this);
            this.lifecycleRegistry = existing;
        }
        return existing;
    }

    @Override
    public final void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    @Override
    public void setContentView(View view) {
        view.getClass();
        // Owners are set before the content is attached, so views can look them up as soon as they
        // are attached.
        ensureViewTreeOwners();
        super.setContentView(view);
    }

    @Override
    public void setContentView(int layoutResID) {
        ensureViewTreeOwners();
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        view.getClass();
        ensureViewTreeOwners();
        super.setContentView(view, params);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        view.getClass();
        ensureViewTreeOwners();
        super.addContentView(view, params);
    }

    /**
     * Repeated calls just set the same two owners on the decor view again.
     */
    public final void ensureViewTreeOwners() {
        Window window = getWindow();
        window.getClass();
        View root = window.getDecorView();
        root.getClass();
        // The lifecycle and saved-state owners are set on the same decor view. The library in the
        // build has no view-tree owner for the back dispatcher.
        ViewTreeLifecycleOwner.set(root, this);
        Window window3 = getWindow();
        window3.getClass();
        View root3 = window3.getDecorView();
        root3.getClass();
        ViewTreeSavedStateRegistryOwner.set(root3, this);
    }

    private void superOnBackPressed() {
        // Dialog's default back handling, which cancels the dialog when it is cancelable.
        super.onBackPressed();
    }
}
