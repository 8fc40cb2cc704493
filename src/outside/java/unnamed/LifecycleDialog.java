package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.window.OnBackInvokedDispatcher;

/**
 * The lifecycle registry is recreated lazily after onStop clears it, so getLifecycle never returns
 * null.
 */
public class LifecycleDialog extends Dialog implements LifecycleHolder, DataSourceHolder {
    public DialogState lifecycleRegistry;
    
    public final FeedbackState2 savedStateController;
    
    public final BackPressDispatcher backDispatcher;

    public LifecycleDialog(Context context, int themeId) {
        super(context, themeId);
        context.getClass();

        // Both are built in the constructor, so they exist before onCreate restores state or back
        // presses arrive.
        savedStateController = new FeedbackState2(new SavedStateHost(this, new DialogCallback(24, this)));
        backDispatcher = new BackPressDispatcher(new DispatchRunnable2(6, this));
    }

    /** Runs the default Dialog back handling for the given dialog. */
    public static void callSuperOnBackPressed(LifecycleDialog dialog) {
        dialog.superOnBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 33 and later, the platform back dispatcher is attached here. The current callback
        // state is reapplied so callbacks added before onCreate take effect.
        if (Build.VERSION.SDK_INT >= 33) {
            OnBackInvokedDispatcher dispatcher = getOnBackInvokedDispatcher();
            dispatcher.getClass();
            BackPressDispatcher backDispatcher = this.backDispatcher;
            backDispatcher.getClass();
            backDispatcher.backInvokedDispatcher = dispatcher;
            backDispatcher.updateCallbackState(backDispatcher.callbackState);
        }
        // State is restored before ON_CREATE is dispatched, so observers see restored data.
        savedStateController.restore(savedInstanceState);
        DialogState registry = this.lifecycleRegistry;
        if (registry == null) {
            registry = new DialogState(this);
            this.lifecycleRegistry = registry;
        }

        registry.handleEvent(LifecycleEvent.ON_CREATE);
    }

    @Override
    public final Bundle onSaveInstanceState() {
        Bundle outBundle = super.onSaveInstanceState();
        outBundle.getClass();
        savedStateController.save(outBundle);
        return outBundle;
    }

    @Override
    public void onStart() {
        super.onStart();
        DialogState registry = this.lifecycleRegistry;
        if (registry == null) {
            registry = new DialogState(this);
            this.lifecycleRegistry = registry;
        }

        registry.handleEvent(LifecycleEvent.ON_RESUME);
    }

    @Override
    public void onStop() {
        DialogState registry = this.lifecycleRegistry;
        if (registry == null) {
            registry = new DialogState(this);
            this.lifecycleRegistry = registry;
        }

        // The event is dispatched before the registry is dropped. The next start then gets a fresh
        // registry.
        registry.handleEvent(LifecycleEvent.ON_DESTROY);
        this.lifecycleRegistry = null;
        super.onStop();
    }

    @Override
    public final Dispatcher getDataSource() {
        return (Dispatcher) savedStateController.registry;
    }

    @Override
    public final DialogState getLifecycle() {
        DialogState existing = this.lifecycleRegistry;
        if (existing == null) {
            existing = new DialogState(this);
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
        // The decor view is tagged before the content is attached, so the new views can look up
        // this dialog through those tags.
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

    public final void ensureViewTreeOwners() {
        Window window = getWindow();
        window.getClass();
        View root = window.getDecorView();
        root.getClass();
        // All three tags point at this dialog on the same decor view.
        root.setTag(2131297158, this);
        Window window2 = getWindow();
        window2.getClass();
        View root2 = window2.getDecorView();
        root2.getClass();
        root2.setTag(2131297159, this);
        Window window3 = getWindow();
        window3.getClass();
        View root3 = window3.getDecorView();
        root3.getClass();
        root3.setTag(2131297160, this);
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
