/*
 * Immutable pair of integer width and height values, set once by the constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DimensionPair {
    public final int width;
    public final int height;

    public DimensionPair(int width, int height, Function1 listener) {
        this.width = width;
        this.height = height;
    }
}
