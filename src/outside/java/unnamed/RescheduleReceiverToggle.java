/*
 * Suspend lambda that enables or disables the RescheduleReceiver component for a context according
 * to a Boolean argument. invoke builds a fresh instance through create, storing the value in it,
 * then runs invokeSuspend, which first rethrows any failure carried by its result.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

public final class RescheduleReceiverToggle extends SuspendLambda implements BinaryFunction {
    public boolean enabled;

    public final Context context;

    public RescheduleReceiverToggle(Context context, Continuation completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {

        RescheduleReceiverToggle toggle = new RescheduleReceiverToggle(this.context, completion);
        // Unboxing the argument throws NullPointerException on a null value; the fresh instance
        // keeps each call's flag separate.
        toggle.enabled = (Boolean) value;
        return toggle;
    }

    @Override
    public final Object invoke(Object t1, Object t2) {
        Boolean value = (Boolean) t1;
        value.booleanValue();
        RescheduleReceiverToggle toggle = (RescheduleReceiverToggle) create(value, (Continuation) t2);
        Unit unit = Unit.INSTANCE;
        toggle.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultWrapper.throwOnFailure(result);

        boolean enabled = this.enabled;
        ComponentToggler.setEnabled(this.context, RescheduleReceiver.class, enabled);
        return Unit.INSTANCE;
    }

}
