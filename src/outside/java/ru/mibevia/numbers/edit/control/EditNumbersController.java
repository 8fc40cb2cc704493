/*
 * Keeps the list of plate reports being edited on one screen across pauses and restores. On
 * construction it registers three named states. If no saved reports exist, it builds them from the
 * input plates. It then shows them in the view with the saved active id and reset flag, and places
 * the cursor. On every pause it copies the view's current reports, active id and a false reset
 * flag back into those states. A later construction with the same registry can then show the
 * user's edits instead of rebuilding from input.
 */
package ru.mibevia.numbers.edit.control;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import core.common.android.app.state.BooleanState;
import core.common.android.app.state.IntegerState;
import core.common.android.app.state.SetState;
import core.common.android.app.state.StateRegistry;

import java.util.LinkedHashSet;
import java.util.List;

import lib.app.core.edit.model.LicencePlateData;
import lib.app.core.edit.model.LicencePlateInput;
import lib.app.core.edit.model.LicencePlateReport;
import lib.app.core.edit.view.EditNumbersView;

import ru.mibevia.numbers.numberplate.editable.EditableNumberPlateView;
import ru.mibevia.numbers.search.photo.model.carplate.RussianLicencePlate;

public class EditNumbersController implements LifecycleObserver {
    public final EditNumbersView view;
    public final SetState<LinkedHashSet<LicencePlateReport>> reports;
    public final IntegerState activeViewId;
    public final BooleanState shouldResetView;

    public EditNumbersController(EditNumbersView view, StateRegistry stateRegistry, LicencePlateInput input, Lifecycle lifecycle) {
        this.view = view;

        reports = new SetState<>("licencePlateReports");
        activeViewId = new IntegerState("activeViewId");
        shouldResetView = new BooleanState("shouldResetView");
        stateRegistry.register(reports);
        stateRegistry.register(activeViewId);
        stateRegistry.register(shouldResetView);
        // A null report set means nothing was stored yet, so the reports are built from the
        // input's plates and region.
        if (reports.get() == null) {
            LicencePlateData data = input.data;
            reports.set(createReports(data.plates, data.regionId));
        }
        // Both defaults are evaluated before valueOr runs, so the report set must hold at least
        // one report even when an active id is stored. With no plates, iterator().next() throws.
        // On first show the first report becomes active and the view is reset. After a pause the
        // stored id is used and the reset flag is false.
        view.showReports(reports.get(),
                activeViewId.valueOr(reports.get().iterator().next().viewId),
                shouldResetView.valueOr(true));
        EditableNumberPlateView activeView = view.getNumberPlateView();
        if (activeView != null) {
            activeView.moveCursorToLastEmpty();
        }

        lifecycle.addObserver(this);
    }

    /**
     * Every report gets the same regionId plus each plate's id and plate data. The LinkedHashSet
     * keeps the input order and drops a report equal to one already added.
     */
    public final LinkedHashSet<LicencePlateReport> createReports(List<RussianLicencePlate> fields, int regionId) {
        LinkedHashSet<LicencePlateReport> reports = new LinkedHashSet<>();
        for (RussianLicencePlate data : fields) {
            reports.add(new LicencePlateReport(regionId,
                    data.id(),
                    data.plateData()));
        }

        return reports;
    }

    public List<LicencePlateReport> getReports() {
        return view.getCurrentReports();
    }

    /**
     * The view is the source of truth while visible, so its reports are snapshotted here. Setting
     * shouldResetView to false makes the next show keep the user's edits instead of resetting the
     * view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        reports.set(new LinkedHashSet<>(getReports()));
        activeViewId.set(view.getActiveViewId());
        shouldResetView.set(false);
    }
}
