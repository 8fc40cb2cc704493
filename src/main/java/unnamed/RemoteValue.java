package unnamed;

/**
 * A value of the remote configuration, with the default the app uses until one is fetched.
 */
public final class RemoteValue {
    public Object value;

    public RemoteValue(Object value) {
        this.value = value;
    }
}
