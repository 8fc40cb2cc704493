package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * A button of a DialogAnimator's alert: kind 0 (its OK button) runs the positive action, any other
 * kind (its cross button) the negative one; an unset action makes the click do nothing.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final DialogAnimator animator;
    public final int kind;

    public DialogButtonListener(DialogAnimator animator, int kind) {
        this.animator = animator;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Function0 action = this.kind == 0 ? this.animator.positiveButton : this.animator.negativeButton;
        if (action != null) {
            action.invoke();
        }
    }
}
