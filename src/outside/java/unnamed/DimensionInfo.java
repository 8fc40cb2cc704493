/*
 * Holds a width, a height and an extras map behind the SizedWithExtras interface; the map
 * reference is stored and returned as given, so callers share it.
 */
package unnamed;

import java.util.Map;

public final class DimensionInfo implements SizedWithExtras {
    public final int width;
    public final int height;
    public final Map extras;

    public DimensionInfo(int width, int height, Map extras) {
        this.width = width;
        this.height = height;
        this.extras = extras;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public Map getExtras() {
        return this.extras;
    }
}
