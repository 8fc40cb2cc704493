package drom.inject.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.norlavia.android.archy.ArchyDialogFragment;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import unnamed.InjectorRegistry;
import unnamed.LifecycleDialog;
import unnamed.ViewProvider;

/**
 * Builds the dialog's scope from the factory registered under key. createView and configureDialog
 * read scope, so onCreateDialog must run before them. (Minimal: the component switch of the given
 * version, which builds the scopes from the app's components, is still outside the build.)
 */
public abstract class ArchyInjectDialogFragment<SCOPE extends ViewProvider> extends ArchyDialogFragment {

    public final KClass key;
    public ViewProvider scope;

    public ArchyInjectDialogFragment(KClass key) {
        this.key = key;
    }

    @Override
    public final LifecycleDialog onCreateDialog(Bundle savedInstanceState) {
        // Reading the registry field triggers its class initialization.
        HashMap factories = InjectorRegistry.factories;
        Function1 factory = (Function1) InjectorRegistry.create(key);
        ViewProvider holder = (ViewProvider) factory.invoke(this);
        // Stored before returning, because later callbacks read scope without a null check.
        scope = holder;
        return holder.getSink();
    }

    @Override
    public final View createView(LayoutInflater inflater) {
        return scope.getView();
    }

    /**
     * Once the dialog shows, the scope's controller is built; building it wires the dialog.
     */
    @Override
    public final void configureDialog(LifecycleDialog dialog) {
        scope.getHost();
    }
}
