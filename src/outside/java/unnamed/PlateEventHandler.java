/*
 * Dispatches a plate value to one of several presenter actions chosen by kind, fixed per handler
 * instance. Kinds 0, 1, 2 and 4 share one path that differs only in the code posted with the task;
 * kind 3 always posts a task; kind 5 updates stored plate data and then notifies listeners; any
 * other kind stores the plate and shows a message carrying it as an analytics value.
 */
package unnamed;

import kotlin.Unit;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import ru.mibevia.numbers.data.core.PlateData;

/**
 * One callback class serving several plate actions, picked by kind. Every branch returns the same
 * Unit.INSTANCE instance.
 */
public final class PlateEventHandler implements ThrowingFunction
{
    public final int kind;
    public final InstallerPresenter presenter;

    public PlateEventHandler(final InstallerPresenter presenter, final int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final Unit instance = Unit.INSTANCE;
        final InstallerPresenter presenter = this.presenter;
        // The argument is cast before the switch, so a value that is not PlateData fails with
        // ClassCastException for every kind.
        final PlateData plateData = (PlateData)o;
        switch (kind) {
            default: {
                // Each branch dereferences the plate first, so a null plate throws before any work
                // is done.
                plateData.getClass();
                presenter.storage.process(plateData);
                final Integer integer = 2131821231;
                // The analytics map has the single key "Carplate" whose value wraps the plate's
                // string form.
                final Map map = Collections.singletonMap("Carplate", AnalyticsValues.of(plateData.toString()));
                map.getClass();
                InstallerPresenter.showMessage(presenter, 2131821229, integer, map, 1);
                return instance;
            }
            case 0: {
                plateData.getClass();
                // When the controller returns no handler, nothing is posted.
                final ActionHandler handler = presenter.controller.process(plateData);
                if (handler != null) {
                    // The task is posted to the presenter's handler rather than run inline; the
                    // final argument distinguishes kind 0 (1), kind 1 (3), kind 2 (0) and kind 4
                    // (2).
                    presenter.handler.post(new MoveToFrontTask(presenter, handler, 1));
                }
                return instance;
            }
            case 1: {
                plateData.getClass();
                final ActionHandler handler = presenter.controller.process(plateData);
                if (handler != null) {
                    presenter.handler.post(new MoveToFrontTask(presenter, handler, 3));
                }
                return instance;
            }
            case 2: {
                plateData.getClass();
                final ActionHandler handler = presenter.controller.process(plateData);
                if (handler != null) {
                    presenter.handler.post(new MoveToFrontTask(presenter, handler, 0));
                }
                return instance;
            }
            case 3: {
                plateData.getClass();
                presenter.handler.post(new PlateTask(presenter, 16, plateData));
                return instance;
            }
            case 4: {
                plateData.getClass();
                final ActionHandler handler = presenter.controller.process(plateData);
                if (handler != null) {
                    presenter.handler.post(new MoveToFrontTask(presenter, handler, 2));
                }
                return instance;
            }
            case 5: {
                plateData.getClass();
                final AppController controller = presenter.controller;
                controller.getClass();
                final PlateHelper plateHelper = (PlateHelper)controller.helper;
                final String plateData2 = plateData.plateData();
                plateData2.getClass();
                // The lookup uses the plate's plateData string, and whether it finds an entry
                // decides which transaction runs.
                final Favorite favorite = plateHelper.find(plateData2);
                final PlateStore plateStore = (PlateStore)controller.context;
                if (favorite != null) {
                    final String plateData3 = plateData.plateData();
                    plateData3.getClass();
                    // Found: run a transaction over the plate store's database with a query
                    // function selected by 11 for this string.
                    TransactionRunner.run(plateStore.database, false, true, new DatabaseQueryFunction(plateData3, 11));
                }
                else {
                    final String plateData4 = plateData.plateData();
                    plateData4.getClass();
                    // Not found: run a transaction with an action task for this string, then add
                    // the string to the helper.
                    TransactionRunner.run(plateStore.database, false, true, new PlateActionTask(plateStore, plateData4));
                    final String plateData5 = plateData.plateData();
                    plateData5.getClass();
                    plateHelper.add(plateData5);
                }
                // Every function in the controller's set is then called with the same plate, in
                // the set's iteration order, which a HashSet does not fix.
                final Iterator iterator = ((HashSet)controller.items).iterator();
                while (iterator.hasNext()) {
                    ((ThrowingFunction)iterator.next()).invoke(plateData);
                }
                return instance;
            }
        }
    }
}
