/*
 * Connects a dialog's OK button, cross button and cancel event to listeners that share this
 * object, tagged with the indexes 0, 1 and 2. It also fades two text views in as soon as it is
 * constructed.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

public final class DialogAnimator implements ClickBinder {
    public Function0 positiveButton;
    public Function0 negativeButton;

    public DialogAnimator(LifecycleDialog dialog, TextView one, TextView two, TextView okBtn, ImageView crossBtn) {
        // getClass throws NullPointerException at once if dialog is null.
        dialog.getClass();
        okBtn.setOnClickListener(new DialogButtonListener(this, 0));
        crossBtn.setOnClickListener(new DialogButtonListener(this, 1));
        dialog.setOnCancelListener(new CancelLambda(2, this));

        // One animation instance drives both views. Opacity goes from 0 to 1 over 1300 ms, and
        // setFillAfter keeps the views fully visible after it ends.
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(1300L);
        animation.setFillAfter(true);

        one.startAnimation(animation);
        two.startAnimation(animation);
    }
}
