package unnamed;

/**
 * Sees an analytics event before its Analytics does; the container holds the interceptors still to
 * come (first) and the Analytics at the end (second).
 */
public interface EventInterceptor {
    void intercept(AnalyticsEvent event, Container container);
}
