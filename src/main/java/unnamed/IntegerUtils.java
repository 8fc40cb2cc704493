package unnamed;

import android.graphics.Point;

/**
 * Integer sizes the screens share.
 */
public final class IntegerUtils {

    /** The height an image of width x height takes when it fills the screen's width. */
    public static int scaledHeight(Point screenSize, int width, int height) {
        return (int) ((long) screenSize.x * height / width);
    }
}
