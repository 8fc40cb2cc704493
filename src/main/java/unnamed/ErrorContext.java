package unnamed;

/**
 * What the injector configuration's error handling is given: event tracking, feature flags, error
 * mapping, request logging and the token store. kind selects the role.
 */
public final class ErrorContext {
    public final int kind;
    public EventTracker eventTracker;
    public RemoteFlags featureFlags;
    public ErrorMapper errorMapper;
    public RequestTracker requestLogger;
    public DeviceInfo tokenStore;

    public ErrorContext(int kind) {
        this.kind = kind;
    }
}
