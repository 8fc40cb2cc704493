package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One class for many one-argument callbacks chosen by selector. (The other selectors are still in
 * src/outside/java/unnamed/DispatchLambda.java.) Selector 11: the plate edit screen removes the
 * added plate at the given index.
 */
public final class DispatchLambda implements Function1 {
    public final int selector;
    public final Object arg1;
    public final Object arg2;

    /**
     * The selector is the middle parameter, yet obj becomes arg1 and obj2 becomes arg2; keep that
     * order when adding call sites.
     */
    public DispatchLambda(Object obj, int i, Object obj2) {
        this.selector = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.selector) {
            case 11: {
                ScreenState2 screenState = (ScreenState2) this.arg1;
                PlateListObserver plateList = (PlateListObserver) this.arg2;
                int plateIndex = (Integer) p0;
                // Tracked before the removal, so the event is sent even when the index fails the
                // check and nothing is removed.
                screenState.track("Сброс номера");
                RegistrationController controller = plateList.view;
                if (plateIndex >= 0 && plateIndex < controller.plateViews.size()) {
                    controller.removePlate(plateIndex);
                }
                // If nothing is selected, the same position is chosen, capped by the last index.
                if (controller.activePlateView == null && !controller.plateViews.isEmpty()) {
                    controller.setActivePlate(Math.min(plateIndex, controller.plateViews.size() - 1));
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("DispatchLambda selector " + this.selector + " is not in the build");
        }
    }
}
