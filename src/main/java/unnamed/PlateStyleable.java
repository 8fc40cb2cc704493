package unnamed;

import ru.mibevia.numbers.R;

/**
 * NumberPlateView's styleable: index 0 plateShadowEnabled (a second plate drawn lower, under the
 * first), index 1 plateShadowOffset (how much lower).
 */
public final class PlateStyleable {
    public static final int[] attributes = {R.attr.plateShadowEnabled, R.attr.plateShadowOffset};
}
