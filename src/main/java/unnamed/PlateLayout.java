package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;

/**
 * Where a NumberPlateView draws: the view size, the plate rect and the pixel positions and sizes
 * of the plate's texts, computed in onMeasure from the reference plate below.
 */
public final class PlateLayout {
    /**
     * The reference plate, in millimetres of a standard 520 x 112 plate; onMeasure scales these
     * to the padded view width.
     */
    public final float referenceWidth = 520.0f;
    public final float referenceHeight = 112.0f;
    public final float textSizeRatio = 80.0f;
    public final float firstLettersOffset = 25.0f;
    public final float numberOffset = 88.0f;
    public final float secondLettersOffset = 240.0f;
    public final float baselineOffset = 20.0f;
    public final float regionTextSizeRatio = 60.0f;
    public final float regionOffset = 378.0f;
    public final float regionBaselineOffset = 48.0f;

    public final int viewWidth;
    public final int viewHeight;
    public final Rect plateBounds;
    public final int plateWidth;
    public final int plateHeight;
    public final float firstLettersX;
    public final float numberX;
    public final float secondLettersX;
    public final float baseline;
    public final float textSize;
    public final float regionX;
    public final float regionY;
    public final float regionTextSize;

    public PlateLayout(Resources resources, int viewWidth, int viewHeight, Rect plateBounds, int plateWidth, int plateHeight,
                       float firstLettersX, float numberX, float secondLettersX, float baseline, float textSize,
                       float regionX, float regionY, float regionTextSize) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.plateBounds = plateBounds;
        this.plateWidth = plateWidth;
        this.plateHeight = plateHeight;
        this.firstLettersX = firstLettersX;
        this.numberX = numberX;
        this.secondLettersX = secondLettersX;
        this.baseline = baseline;
        this.textSize = textSize;
        this.regionX = regionX;
        this.regionY = regionY;
        this.regionTextSize = regionTextSize;
    }
}
