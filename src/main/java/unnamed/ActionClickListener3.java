/*
 * Click listener that runs a stored Kotlin Function0 when its view is clicked. For modes 0 and 1 a
 * null action makes the click do nothing; any other mode calls the action directly. The mode and
 * the action are both fixed at construction.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener3 implements View.OnClickListener {
    public final int mode;
    public final Function0 action;

    public ActionClickListener3(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                if (this.action != null) {
                    this.action.invoke();
                    return;
                }
                return;
            case 1:
                if (this.action != null) {
                    this.action.invoke();
                    return;
                }
                return;

            default:
                this.action.invoke();
                return;
        }
    }
}
