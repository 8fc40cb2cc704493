/*
 * Shows a hint as a dialog anchored to a view. The hint factory gives the title and description
 * resources, the dialog factory builds the dialog at the anchor from them, and the analytics
 * records each showing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * A hint over a bottom navigation item: its texts, its anchored dialog and its count.
 */
public final class OnboardTooltip {
    public final LifecycleBoundView<? extends HintViewFactory> hint;
    public final LifecycleBoundView<? extends AnchoredViewFactory> dialog;
    public final View anchor;
    public final TooltipAnalytics analytics;

    public OnboardTooltip(LifecycleBoundView<? extends HintViewFactory> hint,
                          LifecycleBoundView<? extends AnchoredViewFactory> dialog, View anchor,
                          TooltipAnalytics analytics) {
        this.hint = hint;
        this.dialog = dialog;
        this.anchor = anchor;
        this.analytics = analytics;
    }

    public void show() {
        HintViewFactory texts = hint.get();
        Dialog shown = dialog.track(dialog.get().create(anchor, texts.titleRes(), texts.descriptionRes()));
        shown.show();
        // This is recorded only after show() returns, so a failure while showing records nothing.
        analytics.shown();
    }
}
