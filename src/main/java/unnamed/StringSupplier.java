package unnamed;

/**
 * Interface for a supplier that provides String values.
 * This interface follows the standard pattern of a supplier,
 * providing a way to retrieve a String without requiring any input parameters.
 */
public interface StringSupplier {

    /**
     * Retrieves a String value. The implementation of this method
     * will define how the String is obtained or constructed.
     *
     * @return The String value provided by the supplier.
     */
    String get();
}
