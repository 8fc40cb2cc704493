/*
 * Builds a table sized to the number of Mode values, mapping ordinal 0 to 1 and ordinal 1 to 2.
 * Every other entry is left at 0.
 */
package unnamed;

public abstract class ModeSwitchMap {
    // Maps Mode ordinals to switch case labels.
    public static final int[] MODE_ORDINALS;

    static {
        int[] ordinals = new int[Mode.values().length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        MODE_ORDINALS = ordinals;
    }
}
