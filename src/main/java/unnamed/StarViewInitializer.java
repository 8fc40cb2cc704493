package unnamed;

import com.norlavia.android.survey.ui.star.ui.StarView;

import kotlin.jvm.functions.Function0;

/**
 * StarView's values computed on first use. Kind 0: the star's size; 1: the size it grows to while
 * it animates (size plus spacing); 2: the empty star's bitmap; 3: the painted star's bitmap; 4: the
 * painted star's drawable.
 */
public final class StarViewInitializer implements Function0 {
    public final StarView star;
    public final int kind;

    public StarViewInitializer(StarView star, int kind) {
        this.star = star;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return StarView.getSizeAttribute(this.star);
            case 1:
                return StarView.getSizeAttribute(this.star) + StarView.getSpacingAttribute(this.star);
            case 2:
                return StarView.loadPrimaryBitmap(this.star);
            case 3:
                return StarView.loadSecondaryBitmap(this.star);
            default:
                return StarView.getStarDrawableAttribute(this.star);
        }
    }
}
