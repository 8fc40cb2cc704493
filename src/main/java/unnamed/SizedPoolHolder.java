/*
 * A BaseHolder built from a Config, plus one static PlateActionHelper created with 1 << 4 = 16 and
 * shared by every instance.
 */
package unnamed;

public final class SizedPoolHolder extends BaseHolder {
    public static final PlateActionHelper sharedPool = new PlateActionHelper(1 << 4);

    public SizedPoolHolder(Config config) {
        super(config);
    }
}
