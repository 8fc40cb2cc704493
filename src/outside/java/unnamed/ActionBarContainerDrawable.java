/*
 * Drawable that paints an ActionBarContainer's backgrounds by reading the container's fields. When
 * r is true it draws only q. Otherwise it draws o and, if s is true, p over it. getOutline follows
 * the same r choice but never uses p. Alpha and color filter are not applied; the wrapped
 * drawables draw as they are.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarContainerDrawable extends Drawable {
    public final ActionBarContainer container;

    public ActionBarContainerDrawable(ActionBarContainer container) {
        this.container = container;
    }

    @Override
    public final void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = container;
        // The early return means o and p are skipped whenever r is true.
        if (actionBarContainer.r) {
            Drawable background = actionBarContainer.q;
            if (background != null) {
                background.draw(canvas);
            }
            return;
        }
        Drawable drawable = actionBarContainer.o;
        if (drawable != null) {
            drawable.draw(canvas);
        }

        Drawable drawable2 = actionBarContainer.p;
        if (drawable2 != null && actionBarContainer.s) {
            drawable2.draw(canvas);
        }
    }

    @Override
    public final int getOpacity() {
        // 0 is PixelFormat.UNKNOWN, so no opacity is promised to the framework.
        return 0;
    }

    @Override
    public final void getOutline(Outline outline) {
        ActionBarContainer actionBarContainer = container;
        if (actionBarContainer.r) {
            Drawable drawable2 = actionBarContainer.q;
            if (drawable2 != null) {
                drawable2.getOutline(outline);
            }
            return;
        }
        // The outline comes from o alone, even when p is drawn.
        Drawable drawable3 = actionBarContainer.o;
        if (drawable3 != null) {
            drawable3.getOutline(outline);
        }
    }

    @Override 
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
