/*
 * Lazily builds each object of a DialogComponent once and returns the cached instance on later
 * calls. Every branch uses double-checked locking. The field is tested outside the lock, so a
 * finished object comes back without synchronizing. It is tested again inside the lock, so a
 * thread that waited does not build a second copy. All branches lock the same component, so builds
 * of different kinds wait on each other. If a step throws, the field stays null and the next call
 * tries again.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import carwidget.CarWidget;

import drom.inject.android.ArchyInjectDialogFragment;

import ru.mibevia.numbers.core.ui.layer.LayerView;
import ru.mibevia.numbers.profile.personalization.CarWidgetController;

/**
 * kind selects which object of the colour picker's component is built: 0 the car preview's
 * controller, 1 the close button, anything else the colour variants' controller. Each is built once under the
 * component's lock and cached in a component field.
 */
public final class ScreenComponentProvider implements Provider2 {
    public final int kind;
    public final DialogComponent component;

    public ScreenComponentProvider(
            DialogComponent component,
            int kind
    ) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object getValue() {
        int kind = this.kind;
        DialogComponent component = this.component;
        switch (kind) {
            case 0:
                if (component.statsStore == null) {
                    synchronized (component) {
                        if (component.statsStore == null) {
                            // The fragment field is filled from host the first time, so later
                            // builds reuse the same fragment.
                            ArchyInjectDialogFragment fragment = (ArchyInjectDialogFragment) component.fragment;
                            if (fragment == null) {
                                fragment = (ArchyInjectDialogFragment) component.host;
                                component.fragment = fragment;
                            }
                            Lifecycle dialogState = fragment.getLifecycle();
                            ReportRepository repository = (ReportRepository) component.config;
                            View view = component.provideView();
                            // getClass throws NullPointerException when the root view or a lookup
                            // result is null, so a missing view stops the build before the field
                            // is set.
                            view.getClass();
                            View layer = view.findViewById(2131296424);
                            layer.getClass();
                            LayerView layerView = (LayerView) layer;
                            CarWidget layerBinding = new CarWidget(layerView);
                            ReportRepository config = (ReportRepository) component.config;
                            Context context = ((ArchyInjectDialogFragment) component.host).requireContext();
                            // The config repository reaches the controller twice: directly, and
                            // inside StateHolder3 together with a NotificationContext built from
                            // the host's context.
                            NotificationContext stateHolder2 = new NotificationContext(context, 2);
                            StateHolder3 stateHolder3 = new StateHolder3(config, stateHolder2);
                            component.statsStore = new CarWidgetController(dialogState, repository, layerBinding, stateHolder3);
                        }
                    }
                }
                return component.statsStore;
            case 1:
                if (component.presenter == null) {
                    synchronized (component) {
                        if (component.presenter == null) {
                            ArchyInjectDialogFragment host = (ArchyInjectDialogFragment) component.host;
                            View view = component.provideView();
                            view.getClass();
                            // The close button dismisses the dialog.
                            View button = view.findViewById(2131296375);
                            button.getClass();
                            // The listener captures the host, so a click dismisses the same
                            // fragment that is cached below.
                            button.setOnClickListener(v -> host.dismiss());
                            // Caching the host as presenter also keeps the listener from being
                            // attached again on later calls.
                            component.presenter = host;
                        }
                    }
                }
                return component.presenter;
            default:
                if ((NumberPlateScreenController) component.controller == null) {
                    synchronized (component) {
                        if ((NumberPlateScreenController) component.controller == null) {
                            View view = component.provideView();
                            // provideView is called twice; the binding is built from the second
                            // result, while the controller receives the first.
                            ImageDecoder binding = IntentSource.bindColorVariants(component.provideView());
                            ReportRepository repository = (ReportRepository) component.config;
                            Analytics options = (Analytics) component.options;
                            component.controller = new NumberPlateScreenController(view, binding, repository, options);
                        }
                    }
                }
                return (NumberPlateScreenController) component.controller;
        }
    }
}
