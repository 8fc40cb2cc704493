package unnamed;

/**
 * Holds a screen's result registry.
 */
public final class ResultRegistryHolder {
    public final ResultRegistry registry = new ResultRegistry();

    public ResultRegistry registry() {
        return registry;
    }
}
