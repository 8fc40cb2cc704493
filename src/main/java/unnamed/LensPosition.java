/*
 * Wraps an int code for a camera lens position, with constants for codes 0, 1 and 2. toString maps
 * 0 to Back, 1 to External and every other code to Front, so new LensPosition(5) prints
 * "LensPosition.Front".
 */
package unnamed;

public final class LensPosition {
    public static final LensPosition BACK = new LensPosition(0);
    public static final LensPosition EXTERNAL = new LensPosition(1);
    public static final LensPosition FRONT = new LensPosition(2);
    public final int value;

    public LensPosition(int value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        switch (this.value) {
            case 0: {
                return "LensPosition.Back";
            }
            case 1: {
                return "LensPosition.External";
            }
        }
        return "LensPosition.Front";
    }
}
