/*
 * Paints a card-like shape sized entirely from its bounds. onBoundsChange turns the bounds width
 * into a scale factor, converts fixed dp measurements into pixels through dpToPx, and caches
 * rects, radii and offsets that draw then paints in a fixed order. The kind set at construction
 * picks the icon resource and where the display density is read from; the paints and the layout
 * are the same for both. Alpha and color filter requests change nothing, and opacity is reported
 * as opaque.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Draws a fixed layout: a rounded white frame, a black inner panel, two white rounded blocks, an
 * icon and a three-band swatch with a stroked outline. All geometry comes from onBoundsChange, so
 * drawing before the first bounds change uses zeroed rects. Kind 0 shows the unchecked icon, kind 1
 * the checked one.
 */
public final class ToggleDrawable extends Drawable {
    public final int kind;

    public final Paint trackPaint;
    public final Paint shadowPaint;
    public final Paint thumbPaint;
    public final Paint activePaint;
    public final Paint inactivePaint;
    public final Paint strokePaint;

    public final Drawable icon;

    /**
     * Multiplied into every dpToPx result; it stays 1 until the first onBoundsChange sets it from
     * the bounds width.
     */
    public float scale = 1;

    public float inset;

    public float outerInset;

    public float innerRadius;
    public float outerRadius;

    public float thumbRadius;

    public float iconX;
    public float iconY;

    public float outlineWidth;

    /**
     * Holds the Context for kind 0, a GalleryBridge over the display metrics for kind 1. onBoundsChange and dpToPx cast it by kind, so kind and this
     * field must stay paired.
     */
    public final Object context;

    public final RectF outerRect;
    public final RectF innerRect;
    public final RectF thumbRect;
    public final RectF shadowRect;
    public final RectF outlineRect;

    public final PointF size;
    public final PointF origin;

    public ToggleDrawable(final Context context, int kind) {
        this.kind = kind;

        // Any kind other than 1 takes the default branch and keeps the Context. Both branches
        // build identical paints and empty rects and differ only in the icon resource and the
        // stored context object.
        switch (kind) {
            case 1:
                this.size = new PointF();
                this.origin = new PointF();

                this.outerRect = new RectF();
                this.innerRect = new RectF();
                this.thumbRect = new RectF();
                this.shadowRect = new RectF();
                this.outlineRect = new RectF();

                // Only the display metrics are kept, wrapped; dpToPx and onBoundsChange read the
                // density back from its target field.
                this.context = new GalleryBridge(context.getResources().getDisplayMetrics());

                int iconRes2 = 2131165528;

                this.icon = ContextCompat.getDrawable(context, iconRes2);

                this.trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                trackPaint.setColor(Color.WHITE);
                trackPaint.setStyle(Paint.Style.FILL);
                this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                shadowPaint.setColor(Color.BLACK);
                shadowPaint.setStyle(Paint.Style.FILL);
                this.thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                thumbPaint.setColor(Color.WHITE);
                thumbPaint.setStyle(Paint.Style.FILL);
                this.activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                activePaint.setColor(0xFF0036AA);
                activePaint.setStyle(Paint.Style.FILL);
                this.inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                inactivePaint.setColor(0xFFF72717);
                inactivePaint.setStyle(Paint.Style.FILL);

                // The stroke width is left unset here and is set by onBoundsChange on each bounds
                // change.
                this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                strokePaint.setColor(Color.BLACK);
                strokePaint.setStyle(Paint.Style.STROKE);
                break;
            default:
                this.size = new PointF();
                this.origin = new PointF();

                this.outerRect = new RectF();
                this.innerRect = new RectF();
                this.thumbRect = new RectF();
                this.shadowRect = new RectF();
                this.outlineRect = new RectF();

                this.context = context;

                int iconRes = 2131165618;

                this.icon = ContextCompat.getDrawable(context, iconRes);

                this.trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                trackPaint.setColor(Color.WHITE);
                trackPaint.setStyle(Paint.Style.FILL);
                this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                shadowPaint.setColor(Color.BLACK);
                shadowPaint.setStyle(Paint.Style.FILL);
                this.thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                thumbPaint.setColor(Color.WHITE);
                thumbPaint.setStyle(Paint.Style.FILL);
                this.activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                activePaint.setColor(0xFF0036AA);
                activePaint.setStyle(Paint.Style.FILL);
                this.inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                inactivePaint.setColor(0xFFF72717);
                inactivePaint.setStyle(Paint.Style.FILL);

                this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                strokePaint.setColor(Color.BLACK);
                strokePaint.setStyle(Paint.Style.STROKE);
                break;
        }
    }

    private final void ignoreAlpha(int alpha) {}

    private final void ignoreMetricsAlpha(int alpha) {}

    private final void ignoreColorFilter(ColorFilter filter) {}

    private final void ignoreMetricsColorFilter(ColorFilter filter) {}

    @Override
    public final void onBoundsChange(Rect bounds) {
        // Every kind runs this one branch; kind only changes how scale and dpToPx read the
        // density.
        switch (kind) {
            default:
                // Rounds the dp width to a whole number before dividing, so scale moves in steps
                // of 1/266. For example, 540 px at density 2 is 270 dp, giving scale of about
                // 1.015.
                // Only kind 1 stores a GalleryBridge, so that branch needs kind 1. Scale is the
                // bounds width in dp over 266 dp; for example, 532 px at density 2 is 266 dp,
                // giving scale 1. It must be set before the dpToPx calls below, since they
                // multiply by it.
                this.scale = kind == 1
                        ? (bounds.right - bounds.left) / ((DisplayMetrics) ((GalleryBridge) context).target).density / 266.0f
                        : Math.round((bounds.right - bounds.left) / ((Context) context).getResources().getDisplayMetrics().density) / 266.0f;

                // Each dpToPx result already includes scale, so at density 2 and scale 1 a 3 dp
                // inset becomes 6 px.
                this.inset = dpToPx(3.0f);
                this.outerInset = dpToPx(2.0f);

                this.outerRadius = dpToPx(9.0f);
                this.innerRadius = dpToPx(7.0f);

                this.thumbRadius = dpToPx(4.0f);

                // The swatch measures 13.6 by 7.9 dp before scaling and sits 228 dp right of and
                // 41 dp below the bounds' top-left corner.
                this.size.set(dpToPx(12.5f + 1.1f), dpToPx(8.0f - 0.1f));
                this.origin.set(bounds.left + dpToPx(228.0f), bounds.top + dpToPx(41.0f));
                // The outline rect starts at 0,0 because draw translates the canvas to origin
                // before stroking it.
                this.outlineRect.set(0, 0, this.size.x, this.size.y);

                // Scale is applied twice here, once inside dpToPx and once more, so at scale 1 and
                // density 2 the stroke is 1 px; the max keeps it at least 0.5 px however small the
                // bounds get.
                this.strokePaint.setStrokeWidth(Math.max(0.5f, scale * dpToPx(0.5f)));
                // The outline's corner radius is scaled twice in the same way, so 0.2 dp gives 0.4
                // px at density 2 and scale 1.
                this.outlineWidth = scale * dpToPx(0.2f);

                this.outerRect.set((float) bounds.left, (float) bounds.top, (float) bounds.right, (float) bounds.bottom);
                // The rects nest: the inner panel is 2 dp inside the bounds, and the first block
                // starts 3 dp inside the panel and is 178 dp wide.
                this.innerRect.set(outerRect.left + outerInset, outerRect.top + outerInset,
                        outerRect.right - outerInset, outerRect.bottom - outerInset);
                this.thumbRect.set(innerRect.left + inset, innerRect.top + inset,
                        innerRect.left + inset + dpToPx(178.0f), innerRect.bottom - inset);

                // The second block fills the rest of the panel to the right of the first, with 3
                // dp gaps. At 266 dp wide and scale 1, it runs from 186 dp to 261 dp.
                this.shadowRect.set(thumbRect.right + inset, innerRect.top + inset,
                        innerRect.right - inset, innerRect.bottom - inset);

                // The icon is bounded at the origin, 26 by 10 dp truncated to whole pixels; draw
                // translates to iconX, iconY to place it.
                this.icon.setBounds(0, 0, (int) dpToPx(23 + 3), (int) dpToPx(9 + 1));

                // The icon sits 198 dp right of and 40 dp below the bounds' top-left corner,
                // scaled like the rest.
                this.iconX = bounds.left + dpToPx(78f + 18f + 102f);
                this.iconY = bounds.top + dpToPx(40f);

                super.onBoundsChange(bounds);
                break;
        }
    }

    /**
     * Converts with the display density first and then multiplies by the current scale. Unit 1 in
     * TypedValue.applyDimension is COMPLEX_UNIT_DIP.
     */
    public final float dpToPx(float f) {
        switch (kind) {
            case 1:
                return TypedValue.applyDimension(1, f, (DisplayMetrics) ((GalleryBridge) context).target) * this.scale;
            default:
                return DimensionUtils.dpToPx(((Context) context).getResources(), f) * this.scale;
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        switch (kind) {
            default:
                // Order matters: the white frame is drawn first, the black panel then covers all
                // but its 2 dp rim, and the two white blocks go on top of the panel.
                canvas.drawRoundRect(outerRect, outerRadius, outerRadius, trackPaint);
                canvas.drawRoundRect(innerRect, innerRadius, innerRadius, shadowPaint);

                canvas.drawRoundRect(thumbRect, thumbRadius, thumbRadius, trackPaint);
                // The second block uses the white track paint and the same small radius as the
                // first.
                canvas.drawRoundRect(shadowRect, thumbRadius, thumbRadius, trackPaint);

                // Each save and restore pair keeps a translation from carrying over into the next
                // drawing step.
                canvas.save();
                canvas.translate(iconX, iconY);
                icon.draw(canvas);
                canvas.restore();

                float width = size.x;
                // The swatch is split into three equal bands, so 7.9 dp of height gives about 2.63
                // dp per band before scaling.
                float threeSegmentHeight = size.y / 3.0f;

                canvas.save();
                canvas.translate(origin.x, origin.y);
                // The bands stack white, blue, then red from the top, each drawn at 0,0 after the
                // canvas moves down one band height.
                canvas.drawRect(0.0f, 0.0f, width, threeSegmentHeight, thumbPaint);
                canvas.translate(0.0f, threeSegmentHeight);
                canvas.drawRect(0.0f, 0.0f, width, threeSegmentHeight, activePaint);
                canvas.translate(0.0f, threeSegmentHeight);
                canvas.drawRect(0.0f, 0.0f, width, threeSegmentHeight, inactivePaint);
                canvas.restore();

                canvas.save();
                canvas.translate(origin.x, origin.y);
                // The outline is stroked after the bands so its line lies over their edges.
                canvas.drawRoundRect(outlineRect, outlineWidth, outlineWidth, strokePaint);
                canvas.restore();
                break;
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        // Has no effect for any kind, since the only case has an empty body.
        switch (kind) {
            case 0:

        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        switch (kind) {
            case 0:

        }
    }

    @Override
    public final int getOpacity() {
        // Returns OPAQUE for every kind, through either the case or the fallback.
        switch (kind) {
            case 0:
                return PixelFormat.OPAQUE;
        }

        return PixelFormat.OPAQUE;
    }
}
