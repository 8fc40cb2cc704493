package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import kotlin.jvm.functions.Function0;

import ru.mibevia.numbers.R;

/**
 * Reads a view's attributes on first use. Kind 3: StarView's, index 0 the empty star, 1 its size,
 * 2 the painted star, 3 the spacing.
 */
public final class TypedArrayInitializer implements Function0 {
    public static final int[] STAR_VIEW = {R.attr.starEmpty, R.attr.starSize, R.attr.starSrc, R.attr.starStep};

    public final int defStyleRes;
    public final int kind;
    public final Context context;
    public final AttributeSet attributeSet;

    public TypedArrayInitializer(int defStyleRes, int kind, Context context, AttributeSet attributeSet) {
        this.defStyleRes = defStyleRes;
        this.kind = kind;
        this.context = context;
        this.attributeSet = attributeSet;
    }

    @Override
    public TypedArray invoke() {
        return this.context.obtainStyledAttributes(this.attributeSet, STAR_VIEW, 0, this.defStyleRes);
    }
}
