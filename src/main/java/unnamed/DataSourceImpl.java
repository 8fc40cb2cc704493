package unnamed;

/**
 * Kind 15 (ServiceLocator.getCache): the device id store over the app config.
 */
public final class DataSourceImpl implements IdStore {
    public final int kind;
    public final Object target;

    public DataSourceImpl(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public String get() {
        return ((AppConfig) target).getDeviceId();
    }
}
