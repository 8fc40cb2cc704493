/*
 * Lookup contract that reports whether a provider exists for a class and returns that provider.
 */
package unnamed;

public interface ServiceProvider {
    boolean hasProvider(Class serviceType);
    ServiceInstance getProvider(Class serviceType);
}
