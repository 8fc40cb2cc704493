/*
 * SeekBar that draws tick marks through a TintHelper configured from the view's attributes and
 * default style. The overrides keep the tick mark drawable's state in step with the view and draw
 * it on top of the bar.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

public class TintedSeekBar extends SeekBar {
    public final TintHelper tintHelper;

    public TintedSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TintUtils.checkTheme(getContext(), this);

        tintHelper = new TintHelper(this);
        tintHelper.applyAttributes(attrs, defStyle);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        TintHelper helper = this.tintHelper;
        View view = helper.view;
        Drawable tickMark = helper.tickMark;
        // Invalidates only when setState reports a change, so an unchanged state causes no redraw.
        if (tickMark != null && tickMark.isStateful() && tickMark.setState(view.getDrawableState())) {
            view.invalidateDrawable(tickMark);
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable tickMark = tintHelper.tickMark;
        if (tickMark != null) {
            tickMark.jumpToCurrentState();
        }
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after super.onDraw so the tick marks are painted on top of the bar.
        tintHelper.drawTickMarks(canvas);
    }
}
