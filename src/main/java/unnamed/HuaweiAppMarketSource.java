package unnamed;

public final class HuaweiAppMarketSource extends InstallSource {
    /**
     * Identifier 3 is paired with the store's package name, and both are passed unchanged to
     * InstallSource.
     */
    public static final HuaweiAppMarketSource HUAWEI_APP_MARKET =
            new HuaweiAppMarketSource(3, "com.huawei.appmarket");

    public HuaweiAppMarketSource(final int identifier, final Object packageName) {
        super(identifier, packageName);
    }
}
