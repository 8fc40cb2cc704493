package unnamed;

/**
 * The push host does not know the device whose token was to be replaced.
 */
public final class ItemCache implements TokenUpdateResult {
    public static final ItemCache INSTANCE = new ItemCache();

    @Override
    public String toString() {
        return "DeviceNotFound";
    }
}
