/*
 * Four lifecycle constants; ordinals follow declaration order, so RESUMED, declared last, has
 * ordinal 3, after DESTROYED.
 */
package unnamed;

public enum LifecycleState {
    INIT,

    CREATED,

    DESTROYED,

    RESUMED
}
