package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionInvoker implements Function0 {
    public final int type;
    public final ComponentHolder3 target;

    public ActionInvoker(ComponentHolder3 host, int i) {
        this.type = i;
        this.target = host;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every type dismisses the dialog and returns Unit.INSTANCE, so the type value changes nothing.
        switch (this.type) {
            case 0:
                this.target.dismissDialog();
                return Unit.INSTANCE;
            default:
                this.target.dismissDialog();
                return Unit.INSTANCE;
        }
    }
}
