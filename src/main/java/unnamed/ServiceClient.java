package unnamed;

/**
 * Client of a bound service, held by a ServiceHolder.
 */
public class ServiceClient {
}
