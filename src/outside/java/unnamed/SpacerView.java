/*
 * Constraint helper view whose allowsGoneWidget and margin properties pass straight through to the
 * BarrierWidget in params, while type is kept on the view. The constructor does not set params, so
 * those four accessors need it assigned first or they throw NullPointerException.
 */
package unnamed;

import android.content.Context;

public final class SpacerView extends ConstraintHelperView {
    public int type;
    public BarrierWidget params;
    public int lastSize;

    public boolean getAllowsGoneWidget() {
        return params.allowsGoneWidget;
    }

    public int getMargin() {
        return params.margin;
    }

    public int getType() {
        return type;
    }

    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        params.allowsGoneWidget = allowsGoneWidget;
    }

    /** Converts the dp value to pixels, rounded to the nearest integer. */
    public void setDpMargin(int dp) {
        // Adding 0.5 before the int cast rounds positive values: 8 dp at density 2.625 gives 21.0
        // + 0.5 = 21.5, stored as 21.
        int px = (int) (((dp * getResources().getDisplayMetrics().density) + 0.5f));
        params.margin = px;
    }

    public void setMargin(int margin) {
        params.margin = margin;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SpacerView(Context context) {
        super(context);
    }
}
