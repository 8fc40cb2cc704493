package unnamed;

import ru.mibevia.numbers.R;

/**
 * Attribute arrays the views read by index.
 */
public final class StyleableAttrs {
    /** LayerView: 0 the width, 1 the height its ratio is taken from. */
    public static final int[] LAYER_VIEW = R.styleable.LayerView;
    /** MaxHeightScrollView: 0 the largest height. */
    public static final int[] MAX_HEIGHT_VIEW = R.styleable.MaxHeightScrollView;
    /** ActionEditText: 0 whether the field is re-enabled on attach. */
    public static final int[] actionEditText = R.styleable.ActionEditText;
    /** DromEditTextView: 0 the subtitle, 1 the title. */
    public static final int[] dromEditTextView = R.styleable.DromEditTextView;
}
