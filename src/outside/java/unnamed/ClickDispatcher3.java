/*
 * Click listener that runs one of two optional actions held by a LoadingHolder, chosen by the
 * action code given at construction.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher3 implements View.OnClickListener {
    public final int action;
    public final LoadingHolder holder;

    public ClickDispatcher3(int i, LoadingHolder loadingHolder) {
        this.action = i;
        this.holder = loadingHolder;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 picks firstAction and any other code picks secondAction. Both are read from the
        // holder at click time, so later assignments take effect, and a null action makes the
        // click do nothing.
        int i = this.action;
        LoadingHolder loadingView = this.holder;
        switch (i) {
            case 0:
                ClickAction function0 = (ClickAction) loadingView.firstAction;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            default:
                ClickAction function02 = (ClickAction) loadingView.secondAction;
                if (function02 != null) {
                    function02.invoke();
                    return;
                }
                return;
        }
    }
}
