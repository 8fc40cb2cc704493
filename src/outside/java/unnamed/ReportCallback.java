/*
 * Action that forwards one report's data to one of three optional listeners on a CarInfoAdapter,
 * chosen by kind; if the chosen listener is null, nothing happens.
 */
package unnamed;

import kotlin.Unit;

public final class ReportCallback implements Action {
    public final int kind;
    public final CarInfoAdapter holder;
    public final ReportData data;

    public ReportCallback(CarInfoAdapter holder, ReportData data, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Every branch returns this same Unit.INSTANCE value, whether or not a callback ran.
        Unit unit = Unit.INSTANCE;
        ReportData data = this.data;
        CarInfoAdapter holder = this.holder;
        switch (i) {
            // Kind 0 passes the text from plateData() plus the extra value to the binder.
            case 0:
                FunctionAdapter binder = holder.binder;
                if (binder != null) {
                    String plateData = data.plate.plateData();
                    binder.invoke(plateData, data.extra);
                }
                return unit;
            // Kind 1 hands the plate object to the show listener, and every other kind hands it to
            // the hide listener.
            case 1:
                ActionListener showListener = holder.showAnimator;
                if (showListener != null) {
                    showListener.invoke(data.plate);
                }
                return unit;
            default:
                ActionListener hideListener = holder.hideAnimator;
                if (hideListener != null) {
                    hideListener.invoke(data.plate);
                }
                return unit;
        }
    }
}
