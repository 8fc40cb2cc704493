/*
 * Pairs a ServiceClient with a BoundedQueue created with 4.
 */
package unnamed;

public final class ServiceHolder {
    public final ServiceClient client;
    public final BoundedQueue buffer;
    public ServiceHolder(ServiceClient client) {
        this.client = client;
        buffer = new BoundedQueue(4);
    }
}
