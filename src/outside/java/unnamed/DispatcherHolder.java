/*
 * Exposes the DefaultDispatcher singleton as defaultDispatcher, after passing it to
 * DispatcherSetup.begin with 3.
 */
package unnamed;

public abstract class DispatcherHolder {
    public static final TaskDispatcher defaultDispatcher;

    static {
        DefaultDispatcher instance = DefaultDispatcher.INSTANCE;
        DispatcherSetup.begin(3, instance);
        defaultDispatcher = instance;
    }
}
