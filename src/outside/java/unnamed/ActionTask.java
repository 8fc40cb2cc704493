/*
 * One Action whose invoke runs a different behaviour chosen by the integer kind, with first,
 * second and third holding that behaviour's three arguments, which each case casts to the types it
 * expects. The general constructor stores the arguments in the order given, while the
 * three-argument constructor fixes kind 5 and places navigator, scope and analytics so they match
 * the casts in case 5. Case 1 returns the transaction runner's result and every other case returns
 * Unit.INSTANCE. Any kind not handled by cases 0 to 5 or 8, including 6 and 7, runs the default
 * search-panel reset.
 */
package unnamed;

import kotlin.Unit;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.ConnectivityManager;

import io.fotoapparat.exception.camera.CameraException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.mibevia.numbers.data.core.PlateData;

public final class ActionTask implements Action {

    public final int kind;
    public final Object third;
    public final Object first;
    public final Object second;

    /**
     * The navigator goes into first, the scope into second and the analytics dispatcher into
     * third, because case 5 reads them back from exactly those slots.
     */
    public ActionTask(AnalyticsDispatcher analytics, ScreenNavigator navigator, ScreenScope scope) {
        this.kind = 5;
        this.third = analytics;
        this.first = navigator;
        this.second = scope;
    }

    public ActionTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each case casts first, second and third to fixed types, so a task built with arguments
        // in a different order or of other types throws ClassCastException here.
        switch (kind) {
            // Opens InfoDialogScreen through the router, then shows a dialog whose title, message
            // and button text come from the fixed resource ids below, with an empty argument map
            // and NORMAL speed.
            case 0: {
                ScreenNavigator navigator = (ScreenNavigator) first;
                ScreenScope scope = (ScreenScope) second;
                DialogOwner owner = (DialogOwner) third;
                ScreenRouter.open(navigator, scope, InfoDialogScreen.INSTANCE);
                Integer buttonId = 2131821120;
                HashMap args = new HashMap<>();
                Integer messageId = 2131821100;
                Integer titleId = 2131821105;
                owner.dialogs.show(new DialogSpec(titleId, messageId, buttonId, args, null, null, null, null, null, null, AnimationSpeed.NORMAL));
                return unit;
            }
            // Passes the view model's current state key and the item source's current list to the
            // source's transaction runner and returns whatever the runner returns.
            case 1: {
                PlateSource source = (PlateSource) first;
                ItemListSource itemSource = (ItemListSource) second;
                PlateViewModel viewModel = (PlateViewModel) third;
                TransactionRunner runner = source.runner;
                List list = itemSource.items();
                return runner.execute(viewModel.state.key, list);
            }
            case 2: {
                CameraFacade facade = (CameraFacade) first;
                PlateQuery query = (PlateQuery) second;
                CameraConfiguration configuration = (CameraConfiguration) third;
                CameraController cameraController = facade.controller;
                CameraStateValue cameraStateValue = (CameraStateValue) facade.state.getValue();
                ErrorCallback errorCallback = facade.errorCallback;
                // If currentCamera throws IllegalStateException, cameraResult stays null and the
                // call is handled the same way as having no camera.
                CameraResult cameraResult = null;
                try {
                    cameraResult = cameraController.currentCamera();
                } catch (IllegalStateException e) {
                }
                // With no current camera, only the pending tasks are cleared and the new query and
                // configuration are stored; no camera is stopped or started.
                if (cameraResult == null) {
                    CameraExecutor.clearTasks();
                    cameraController.query = query;
                    cameraController.configure(configuration);
                } else if (!ObjectChecks.areEqual(cameraController.query, query)) {
                    CameraExecutor.clearTasks();
                    cameraController.query = query;
                    cameraController.configure(configuration);
                    InjectorHolder.stopCamera(cameraController, cameraResult);
                    // A CameraException from restarting goes to the facade's error callback
                    // instead of leaving invoke.
                    try {
                        ContextScope.startCamera(cameraController, cameraStateValue);
                    } catch (CameraException e2) {
                        errorCallback.invoke(e2);
                    }
                }
                return unit;
            }
            case 3: {
                NetworkConstraintState constraintState = (NetworkConstraintState) first;
                ConnectivityManager connectivityManager = (ConnectivityManager) second;
                ConstraintNetworkCallback callback = (ConstraintNetworkCallback) third;
                // The callback is unregistered only while the constraint state reports it as
                // registered; this case does not reset that flag itself.
                if (constraintState.registered) {
                    WorkLogger.get().debug(Utils.TAG, "NetworkRequestConstraintController unregister callback");
                    connectivityManager.unregisterNetworkCallback(callback);
                }
                return unit;
            }
            // Logs a "Нажатие" on "Изменить номер" in "Результаты поиска" with analytics_version 2
            // and successful_search false, then puts the editor into editing mode, re-enables the
            // search widgets and refreshes the number view.
            case 4: {
                AnalyticsDispatcher analytics = (AnalyticsDispatcher) first;
                PlateEditor editor = (PlateEditor) second;
                PlateSearchPresenter presenter = (PlateSearchPresenter) third;
                ValuePair[] pairs = new ValuePair[2];
                pairs[0] = new ValuePair("analytics_version", 2);
                pairs[1] = new ValuePair("successful_search", Boolean.FALSE);
                Map map = MapUtils.toMap(pairs);
                analytics.dispatch(new AnalyticsEvent(null, null, null, map, "Результаты поиска", "Нажатие", "Изменить номер", null, AnimationSpeed.NORMAL, 1927));
                editor.setEditing(true);
                presenter.enableSearchWidgets();
                ((RegistrationNumberView) ((PlateResultView) presenter.host).numberView).refresh();
                return unit;
            }
            // Sends the same analytics fields as case 4 but labelled "Добавить фото", then opens
            // AddPhotoScreen.
            case 5: {
                AnalyticsDispatcher analytics = (AnalyticsDispatcher) third;
                ScreenNavigator navigator = (ScreenNavigator) first;
                ScreenScope scope = (ScreenScope) second;
                ValuePair[] pairs = new ValuePair[2];
                pairs[0] = new ValuePair("analytics_version", 2);
                pairs[1] = new ValuePair("successful_search", Boolean.FALSE);
                Map map = MapUtils.toMap(pairs);
                analytics.dispatch(new AnalyticsEvent(null, null, null, map, "Результаты поиска", "Нажатие", "Добавить фото", null, AnimationSpeed.NORMAL, 1927));
                ScreenRouter.open(navigator, scope, AddPhotoScreen.INSTANCE);
                return unit;
            }
            case 8: {
                PlateSearchPresenter plateSearchPresenter = (PlateSearchPresenter) first;
                ProviderHolder providerHolder = (ProviderHolder) second;
                PlateResultView plateResultView = (PlateResultView) third;
                ClipData primaryClip = ((ClipboardManager) providerHolder.name).getPrimaryClip();
                // Nothing changes when the clipboard has no clip, the clip has no items or its
                // first item carries no text.
                if (primaryClip == null || primaryClip.getItemCount() == 0 || primaryClip.getItemAt(0).getText() == null) {
                    return unit;
                }
                // Only the first clip item is used: its text goes through
                // CyrillicTranslit.toCyrillic and becomes the input mask, then the view is
                // refreshed and the search widgets are re-enabled.
                String text = CyrillicTranslit.toCyrillic(primaryClip.getItemAt(0).getText().toString());
                RegistrationNumberView registrationNumberView = (RegistrationNumberView) plateResultView.numberView;
                CharRow charRow = new CharRow(text.toCharArray());
                registrationNumberView.numberInput.setRegistrationNumberMask(charRow);
                registrationNumberView.refresh();
                plateSearchPresenter.enableSearchWidgets();
                return unit;
            }
            default: {
                AnalyticsTracker tracker = (AnalyticsTracker) first;
                PlateSearchPresenter presenter = (PlateSearchPresenter) second;
                SearchPanel panel = (SearchPanel) third;
                // This event carries only analytics_version, logged as "Сброс" on "Панель поиска".
                Map map = Collections.singletonMap("analytics_version", 2);
                tracker.dispatch(new AnalyticsEvent(null, null, null, map, "Панель поиска", "Нажатие", "Сброс", null, AnimationSpeed.NORMAL, 1927));
                // With a blank mask the presenter first receives PlateData.empty() from SEARCH and
                // is then cleared; otherwise it is only cleared, and the search widgets are
                // re-enabled just when the stored boolean, or its default, is false.
                if (((CharRow) ((RegistrationNumberView) ((PlateResultView) presenter.host).numberView).numberInput.getRegistrationNumberMask()).isBlank()) {
                    presenter.setPlateData(PlateData.empty(), SearchSource.SEARCH);
                    presenter.clearPlate();
                } else {
                    presenter.clearPlate();
                    BundleProperty property = (BundleProperty) presenter.dataStore;
                    if (!(Boolean) property.valueOrDefault(property.defaultValue)) {
                        presenter.enableSearchWidgets();
                    }
                }
                // Both branches end by calling updateVisibility(false) on the panel.
                panel.updateVisibility(false);
                return unit;
            }
        }
    }
}
