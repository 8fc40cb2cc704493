/*
 * Adapts one of two MenuOwner actions to a Function0: index 0 runs primaryAction, any other index
 * runs secondaryAction, and a null action is skipped.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class OwnerCallbackInvoker implements Function0 {
    public final int index;
    public final MenuOwner owner;


    public OwnerCallbackInvoker(MenuOwner field, int i) {
        this.index = i;
        this.owner = field;
    }

    @Override
    public final Object invoke() {
        final int i = this.index;
        final Unit unit = Unit.INSTANCE;
        final MenuOwner field = this.owner;
        switch (i) {
            case 0: {
                final Function0 runnable = field.primaryAction;
                if (runnable != null) {
                    runnable.invoke();
                }
                return unit;
            }
            default: {
                final Function0 runnable2 = field.secondaryAction;
                if (runnable2 != null) {
                    runnable2.invoke();
                }
                return unit;
            }
        }
    }
}
