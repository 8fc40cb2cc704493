package unnamed;

/**
 * A binding of App's graph that App hands on to its initializers, with the push token source.
 */
public final class PushService {
    public final PushTokenSource pushTokenSource = new PushTokenSource();

    public PushTokenSource getPushTokenSource() {
        return pushTokenSource;
    }
}
