package unnamed;

import android.view.View;

/**
 * Kind 0: the close button; the screen is dismissed without a result.
 */
public final class IntentClickListener implements View.OnClickListener {
    public final IntentLauncher2 target;
    public final int kind;

    public IntentClickListener(IntentLauncher2 target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        target.dismiss();
    }
}
