package unnamed;

import android.view.View;

/**
 * Every kind, including unknown ones, calls perform on the target, so kind never changes click
 * behaviour.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;


    public final ClickAction target;

    public ActionClickListener2(final ClickAction target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
            default: {
                this.target.perform();
                break;
            }
            case 1:
                this.target.perform();
        }
    }
}
