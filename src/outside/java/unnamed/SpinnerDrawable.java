/*
 * Circular progress drawable. It draws its active segments, and when gaps are enabled the track
 * between them, through a CircularIndicatorDrawer, using the segment list held in segmentState.
 * When the system animator duration scale reads 0 and a fallback drawable is set, both drawing and
 * visibility changes go to that static fallback instead. A visibility change cancels the segment
 * animation when the drawable is not running and starts it when shown with animation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.provider.Settings;

import java.util.ArrayList;

public final class SpinnerDrawable extends AnimatedVisibilityDrawable {
    public FallbackVectorDrawable fallbackDrawable;
    public CircularIndicatorDrawer drawer;
    public BaseDelegate segmentState;

    @Override
    public final void draw(Canvas canvas) {
        // Nothing is drawn when the bounds are empty, the drawable is invisible or the canvas clip
        // is empty.
        if (getBounds().isEmpty() || !isVisible() || !canvas.getClipBounds(clipBounds)) {
            return;
        }

        DurationScaleProvider durationScaleProvider = this.durationScaleProvider;
        IndicatorSpec spec = this.spec;

        // Animations are disabled system-wide: draw the static fallback instead.
        if (durationScaleProvider != null && Settings.Global.getFloat(this.context.getContentResolver(), "animator_duration_scale", 1.0f) == 0.0f && this.fallbackDrawable != null) {
            // The setting is read on every draw, with 1.0 used when absent. The fallback is sized
            // to these bounds and tinted with the first entry of spec.colors.
            Drawable drawable = this.fallbackDrawable;
            drawable.setBounds(getBounds());
            drawable.setTint(spec.colors[0]);
            drawable.draw(canvas);
            return;
        }

        canvas.save();
        IndicatorDrawer indicatorDrawer = this.drawer;
        Rect bounds = getBounds();
        float growFraction = getGrowFraction();
        // The drawer adjusts the canvas from the bounds, the grow fraction and whether the show or
        // hide animator is running. The final canvas.restore undoes this.
        indicatorDrawer.adjustCanvas(canvas, bounds, growFraction, this.showAnimator != null && this.showAnimator.isRunning(), this.hideAnimator != null && this.hideAnimator.isRunning());

        int gapSize = spec.gapSize;
        int alpha = this.totalAlpha;

        boolean hasGap = spec instanceof IndicatorSpec && spec.gapEnabled;
        // A full track is drawn only when gaps are enabled, the gap size is 0 and no custom track
        // is set. It is then one fill from 0 to 1, and no per-gap fills follow in the loop.
        boolean drawsFullTrack = hasGap && gapSize == 0 && !spec.hasCustomTrack(false);
        Paint paint = this.paint;
        if (drawsFullTrack) {
            this.drawer.fillTrack(canvas, paint, 0.0f, 1.0f, spec.trackColor, alpha, 0);
        } else if (hasGap) {
            ActiveSegment first = (ActiveSegment) ((ArrayList) this.segmentState.segments).get(0);
            ActiveSegment last = (ActiveSegment) ((ArrayList) this.segmentState.segments).get(((ArrayList) this.segmentState.segments).size() - 1);
            canvas.save();
            canvas.rotate(last.rotation);
            this.drawer.fillTrack(canvas, paint, last.endFraction, first.startFraction + 1.0f, spec.trackColor, alpha, gapSize);
            canvas.restore();
        }
        // Each segment receives the current fade level before it is filled. From the second
        // segment on, the track between the previous segment's end and this segment's start is
        // filled as well.
        for (int index = 0; index < ((ArrayList) this.segmentState.segments).size(); index++) {
            ActiveSegment segment = (ActiveSegment) ((ArrayList) this.segmentState.segments).get(index);
            segment.fadeLevel = getFadeLevel();
            this.drawer.fillIndicator(canvas, paint, segment, this.totalAlpha);
            if (index > 0 && !drawsFullTrack && hasGap) {
                ActiveSegment previous = (ActiveSegment) ((ArrayList) this.segmentState.segments).get(index - 1);
                this.drawer.fillTrack(canvas, paint, previous.endFraction, segment.startFraction, spec.trackColor, alpha, gapSize);
            }
        }
        canvas.restore();
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.drawer.getPreferredSize();
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.drawer.getPreferredSize();
    }

    @Override
    public final boolean setVisibleInternal(boolean visible, boolean restart, boolean animate) {
        boolean changed = super.setVisibleInternal(visible, restart, animate);
        // This is the same zero-duration check as in draw. The fallback's setVisible result
        // replaces the one from super, and the segment animation is not touched.
        if (this.durationScaleProvider != null && Settings.Global.getFloat(this.context.getContentResolver(), "animator_duration_scale", 1.0f) == 0.0f && this.fallbackDrawable != null) {
            return this.fallbackDrawable.setVisible(visible, restart);
        }
        // The animation is cancelled whenever the drawable is not running, even when it is being
        // shown.
        if (!isRunning()) {
            this.segmentState.cancelAnimation();
        }
        if (visible) {
            if (animate) {
                this.segmentState.startAnimation();
            }
        }
        return changed;
    }

    public SpinnerDrawable(Context context, IndicatorSpec spec) {
        super(context, spec);
    }
}
