package unnamed;

import ru.mibevia.numbers.R;

/**
 * The KeyboardView's styleable: index 0 is keySelector, the background drawable given to every key.
 */
public final class KeyboardAttributes {
    public static final int[] ATTRS = {R.attr.keySelector};
}
