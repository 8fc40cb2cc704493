/*
 * Adapts one of two optional no-argument callbacks held by a NumberPlateScreenController to a
 * Kotlin Function0. Kind 0 runs the Function0 stored in the controller's state field, and any
 * other kind runs the one in its holder field. Both fields are read at invoke time, not captured
 * at construction, so later reassignments on the controller take effect. A null callback is
 * skipped, and Unit is returned either way.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CallbackInvoker implements Function0 {

    public final int kind;
    public final NumberPlateScreenController holder;

    public CallbackInvoker(NumberPlateScreenController holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        NumberPlateScreenController holder = this.holder;
        switch (kind) {
            case 0:
                // The field is cast on each call, so a non-null value that is not a Function0
                // fails here with ClassCastException.
                Function0 onBack = (Function0) holder.state;
                if (onBack != null) {
                    onBack.invoke();
                }
                return unit;
            default:
                Function0 onForward = (Function0) holder.holder;
                if (onForward != null) {
                    onForward.invoke();
                }
                return unit;
        }
    }
}
