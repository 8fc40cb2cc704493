package unnamed;

import ru.mibevia.numbers.R;

/**
 * The attributes LevelProgressView reads, by index: 0 the tip height, 1 the gap between levels,
 * 2 the colour of a level not reached, 3 of a reached one.
 */
public final class LevelProgressStyleable {
    public static final int[] ATTRS = R.styleable.LevelProgressView;
}
