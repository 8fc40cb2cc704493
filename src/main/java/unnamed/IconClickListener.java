package unnamed;

import android.view.View;

/**
 * A tap on one of the camera panel's buttons (MultiRoleHolder kind 7) plays the button's icon and
 * runs the listener the panel holds for it: kind 0, the second button, runs quaternary; kind 1, the
 * first button, runs tertiary.
 */
public final class IconClickListener implements View.OnClickListener {
    public final MultiRoleHolder holder;
    public final AnimatedIconHolder icon;
    public final int kind;

    public IconClickListener(MultiRoleHolder holder, AnimatedIconHolder icon, int kind) {
        this.holder = holder;
        this.icon = icon;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (icon.drawable.getComposition() != null) {
            icon.drawable.playAnimation();
        }
        View.OnClickListener listener = (View.OnClickListener) (kind == 0 ? holder.quaternary : holder.tertiary);
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
