/*
 * Builds the hint dialog from a context and the bottom bar: create finds the anchor's window
 * position, centres the hole there, aligns the arrow with it and lifts the texts above the bar.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.core.ui.HoleyView;

/**
 * Kind 6: a full-screen hint dialog (dialog_navigation_tooltip) over the screen that highlights
 * an item of the bottom navigation with a hole and points the texts' arrow at it. A tap closes it.
 */
public class AnchoredViewFactory {
    public final Context context;
    public final int kind;
    public final View bottomBar;

    public AnchoredViewFactory(Context context, int kind, View bottomBar) {
        this.context = context;
        this.kind = kind;
        this.bottomBar = bottomBar;
    }

    public Dialog create(View anchor, int titleRes, int descriptionRes) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(R.layout.dialog_navigation_tooltip);
        Window window = dialog.getWindow();
        // The window can be null; then the transparent full-screen layout is skipped.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        HoleyView hole = dialog.findViewById(R.id.highlight_hole);
        View arrow = dialog.findViewById(R.id.anchor_arrow);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // The hole's centre is the anchor's window position plus half its size: an anchor at x 200
        // and 100 wide gives centerX 250.
        hole.centerX = location[0] + anchor.getWidth() / 2f;
        hole.centerY = location[1] + anchor.getHeight() / 2f;
        // The arrow is centred on the hole and clamped at 0: centerX 250 with a 40-wide arrow
        // gives 230, and centerX 10 gives 0, not -10.
        arrow.setTranslationX(Math.max(0f, hole.centerX - arrow.getLayoutParams().width / 2f));
        View container = dialog.findViewById(R.id.anchor_container);
        // The negative bar height lifts the container above the bottom navigation.
        container.setTranslationY(-bottomBar.getHeight());
        ((android.widget.TextView) dialog.findViewById(R.id.tooltip_title)).setText(titleRes);
        ((android.widget.TextView) dialog.findViewById(R.id.tooltip_description)).setText(descriptionRes);
        hole.setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }
}
