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
                ScreenState2 this$02 = (ScreenState2) this.arg1;
                PlateListObserver cropper = (PlateListObserver) this.arg2;
                int it4 = (Integer) p0;
                // Tracked before the removal, so the event is sent even when the index fails the
                // check and nothing is removed.
                this$02.track("Сброс номера");
                RegistrationController this_$iv = cropper.view;
                if (it4 >= 0 && it4 < this_$iv.plateViews.size()) {
                    this_$iv.removePlate(it4);
                }
                // If nothing is selected, the same position is chosen, capped by the last index.
                if (this_$iv.activePlateView == null && !this_$iv.plateViews.isEmpty()) {
                    this_$iv.setActivePlate(Math.min(it4, this_$iv.plateViews.size() - 1));
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("DispatchLambda selector " + this.selector + " is not in the build");
        }
    }
}
