/*
 * Margin layout params that also carry a behavior, enabled and dirty flags and an insets
 * rectangle. Every constructor starts from enabled true, dirty false and a new empty Rect,
 * whatever it copies.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public ViewHolder behavior;
    public boolean enabled;
    public boolean dirty;
    /**
     * Final and created in each constructor, so each params object owns its own Rect, and callers
     * change it in place rather than replacing it.
     */
    public final Rect insets;

    public CoordinatorLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.insets = new Rect();
        this.enabled = true;
        this.dirty = false;
    }

    public CoordinatorLayoutParams(CoordinatorLayoutParams coordinatorLayoutParams) {
        // The cast selects the MarginLayoutParams overload, so width, height and margins are
        // copied.
        super((ViewGroup.MarginLayoutParams) coordinatorLayoutParams);
        // Only the margin-layout part of the source is copied. Its behavior, flags and insets are
        // not, so the copy starts without a behavior.
        this.insets = new Rect();
        this.enabled = true;
        this.dirty = false;
    }

    public CoordinatorLayoutParams(int width, int height) {
        super(width, height);
        this.insets = new Rect();
        this.enabled = true;
        this.dirty = false;
    }

    /**
     * A plain LayoutParams source supplies only width and height, so margins start at zero.
     */
    public CoordinatorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.insets = new Rect();
        this.enabled = true;
        this.dirty = false;
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        this.insets = new Rect();
        this.enabled = true;
        this.dirty = false;
    }
}
