/*
 * A click listener that calls a stored Kotlin no-argument function on every click. Kind 0, kind 1
 * and any other kind all invoke the target in the same way, so kind never changes what a click
 * does.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;


    public final Function0 target;

    public ActionClickListener2(final Function0 target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
            default: {
                this.target.invoke();
                break;
            }
            case 1:
                this.target.invoke();
        }
    }
}
