package unnamed;

/**
 * A request parameter value whose non-transient fields are sent as parameters of their own
 * (DefaultConverters.MODEL).
 */
public interface ConvertibleModel {
}
