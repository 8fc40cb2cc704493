package unnamed;

public final class HuaweiAppMarketSource extends Event {
    /**
     * Identifier 3 is paired with the store's package name, and both are passed unchanged to
     * Event.
     */
    public static final HuaweiAppMarketSource HUAWEI_APP_MARKET =
            new HuaweiAppMarketSource(3, "com.huawei.appmarket");

    public HuaweiAppMarketSource(final int identifier, final Object packageName) {
        super(identifier, packageName);
    }
}
