/*
 * Holds a scope, key and callback, plus a lazy value built from an initializer bound to this
 * instance, created last so the other fields are already set.
 */
package unnamed;

public final class SharedState {
    public final Event scope;
    public final Object key;
    public final SharedStateListener callback;
    public final LazyValue flow;

    public SharedState(Event scope, Object key, SharedStateListener callback) {
        LazyInitializer lazyInitializer;
        this.scope = scope;
        this.key = key;
        this.callback = callback;
        lazyInitializer = new LazyInitializer(11, this);

        this.flow = new LazyValue(lazyInitializer);
    }
}
