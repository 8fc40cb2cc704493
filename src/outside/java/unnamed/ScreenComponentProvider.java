package unnamed;

import android.content.Context;
import android.view.View;

import drom.inject.android.ArchyInjectDialogFragment;

import ru.mibevia.numbers.core.ui.layer.LayerView;

/**
 * kind selects which object of the dialog component is built: 0 the scope holder, 1 the time
 * offset holder, anything else the plate screen controller. Each is built once under the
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
    public final Object get() {
        int kind = this.kind;
        DialogComponent component = this.component;
        switch (kind) {
            case 0:
                if ((CoroutineScopeHolder) component.statsStore == null) {
                    synchronized (component) {
                        if ((CoroutineScopeHolder) component.statsStore == null) {
                            // Falls back to the host when no fragment is set yet, and stores it
                            // for later calls.
                            ArchyInjectDialogFragment fragment = (ArchyInjectDialogFragment) component.fragment;
                            if (fragment == null) {
                                fragment = (ArchyInjectDialogFragment) component.host;
                                component.fragment = fragment;
                            }
                            DialogState dialogState = ItemCache.getState(fragment);
                            ReportRepository repository = (ReportRepository) component.config;
                            View view = component.provideView();
                            view.getClass();
                            // If the view is absent, getClass throws NullPointerException instead
                            // of a failing cast later on.
                            View layer = view.findViewById(2131296424);
                            layer.getClass();
                            LayerView layerView = (LayerView) layer;
                            LayerBinding layerBinding = new LayerBinding(layerView);
                            Object defaultState = StateHolder3.DEFAULT;
                            ReportRepository config = (ReportRepository) component.config;
                            Context context = ((ArchyInjectDialogFragment) component.host).S();
                            StateHolder2 stateHolder2 = new StateHolder2(context, 2);
                            StateHolder3 stateHolder3 = new StateHolder3(config, stateHolder2);
                            component.statsStore = new CoroutineScopeHolder(dialogState, repository, layerBinding, stateHolder3);
                        }
                    }
                }
                return (CoroutineScopeHolder) component.statsStore;
            case 1:
                if ((TimeOffsetHolder) component.presenter == null) {
                    synchronized (component) {
                        if ((TimeOffsetHolder) component.presenter == null) {
                            ArchyInjectDialogFragment host = (ArchyInjectDialogFragment) component.host;
                            View view = component.provideView();
                            view.getClass();
                            // The listener is attached before the delegate's target is assigned.
                            // Both happen under the lock, before the holder is returned.
                            View button = view.findViewById(2131296375);
                            button.getClass();
                            TypedDelegate typedDelegate = new TypedDelegate(18, (byte) 0);
                            button.setOnClickListener(new ClickListenerAdapter(8, typedDelegate));
                            TimeOffsetHolder holder = new TimeOffsetHolder();
                            holder.host = host;
                            typedDelegate.target = new DelegateAction(9, holder);
                            component.presenter = holder;
                        }
                    }
                }
                return (TimeOffsetHolder) component.presenter;
            // Every kind other than 0 and 1 ends up here.
            default:
                if ((NumberPlateScreenController) component.controller == null) {
                    synchronized (component) {
                        if ((NumberPlateScreenController) component.controller == null) {
                            View view = component.provideView();
                            ColorPickerBinding binding = AppConfigurator.bindColorPicker(component.provideView());
                            ReportRepository repository = (ReportRepository) component.config;
                            AppConfig options = (AppConfig) component.options;
                            component.controller = new NumberPlateScreenController(view, binding, repository, options);
                        }
                    }
                }
                return (NumberPlateScreenController) component.controller;
        }
    }
}
