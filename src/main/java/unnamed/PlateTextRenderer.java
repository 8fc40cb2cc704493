/*
 * Prepares the paints and drawables for drawing text. The text paint fills and strokes in black
 * with a typeface loaded from the app's assets. The outline paint is copied from it, and both get
 * the same letter spacing. A toggle drawable and an all-zero layout are also created, and the
 * remaining fields start at their Java defaults.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.util.Objects;

public final class PlateTextRenderer {
    public final Context context;
    public final ToggleDrawable iconDrawable;
    public final Paint textPaint;
    public final Paint outlinePaint;
    public PlateKey textLayout;
    public boolean dirty;
    public int width;
    public int height;
    public int offsetX;
    public int offsetY;
    public boolean visible;
    public int alpha;
    public PlateLayout badgeDrawable;

    public PlateTextRenderer(final Context context) {
        this.context = context;
        this.iconDrawable = new ToggleDrawable(context, 0);
        this.badgeDrawable = new PlateLayout(Objects.requireNonNull(context.getResources()), 0, 0, new Rect(0, 0, 0, 0), 0, 0, (float)0, (float)0, (float)0, (float)0, (float)0, 0.0f, (float)0, (float)0);
        final Paint textPaint = new Paint(1);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // -16777216 is 0xFF000000, opaque black in ARGB.
        textPaint.setColor(-16777216);
        (this.textPaint = textPaint)
                .setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Nomerogram 1.1 Cyr.ttf"));
        // The copy takes the text paint's style, color and typeface as they are at this point;
        // letter spacing is set on each paint afterwards because a change to one paint no longer
        // reaches the other.
        this.outlinePaint = new Paint(this.textPaint);
        this.textPaint.setLetterSpacing(0.01f);
        this.outlinePaint.setLetterSpacing(0.01f);
    }
}
