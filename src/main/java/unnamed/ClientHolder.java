package unnamed;

/**
 * Holds what sends the requests of an AppController (a Dispatcher).
 */
public final class ClientHolder {
    public final Object executor;

    public ClientHolder(Object executor) {
        this.executor = executor;
    }
}
