package drom.inject.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlavia.android.archy.ArchyFragment;

import java.util.HashMap;

import kotlin.reflect.KClass;

import unnamed.ABController;
import unnamed.InjectorRegistry;
import unnamed.TaskFactory;
import unnamed.ViewComponentHolder;

public abstract class ArchyInjectViewFragment<SCOPE extends ViewComponentHolder> extends ArchyFragment {

    public final KClass key;
    public ViewComponentHolder scope;

    public ArchyInjectViewFragment(KClass key) {
        this.key = key;
    }

    /**
     * Clears scope after the parent teardown, so onViewStateRestored has nothing to start until
     * createView builds a new scope.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        scope = null;
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        ViewComponentHolder scope = this.scope;
        // Starts the controller only when a scope exists and it has a controller. Otherwise only
        // the flag is set.
        if (scope != null) {
            ABController controller = scope.getController();
            if (controller != null) controller.start();
        }
    }

    @Override
    public final View createView(LayoutInflater inflater,
                                 ViewGroup container,
                                 Bundle savedInstanceState) {
        // Reading the registry field triggers its class initialization.
        HashMap factories = InjectorRegistry.factories;

        TaskFactory viewBuilder = (TaskFactory) InjectorRegistry.create(key);
        // The scope is stored before its view is returned, so onViewStateRestored can reach its
        // controller later.
        scope = viewBuilder.create(this, container);
        return scope.getView();
    }
}
