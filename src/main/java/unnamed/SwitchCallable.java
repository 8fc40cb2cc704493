package unnamed;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;

/**
 * One Function0 whose behaviour is picked by variant, with target cast to whatever that variant
 * expects. (The other variants are still in src/outside/java/unnamed/SwitchCallable.java.)
 * Variant 14 gives an AspectFitDrawable's aspect ratio.
 */
public final class SwitchCallable implements Function0 {
    public final int variant;
    public final Object target;

    public SwitchCallable(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Object obj = this.target;
        switch (variant) {
            case 14:
                AspectFitDrawable aspectFitDrawable = (AspectFitDrawable) obj;
                Drawable drawable = (Drawable) aspectFitDrawable.drawable.getValue();
                drawable.getClass();
                // Aspect ratio is width over height, e.g. 200 / 100 gives 2.0. Float division
                // means a zero height yields Infinity or NaN rather than an exception.
                float intrinsicWidth = drawable.getIntrinsicWidth();
                Drawable drawableForHeight = (Drawable) aspectFitDrawable.drawable.getValue();
                drawableForHeight.getClass();
                return Float.valueOf(intrinsicWidth / drawableForHeight.getIntrinsicHeight());
            default:
                throw new IllegalStateException("SwitchCallable variant " + variant + " is not in the build");
        }
    }
}
