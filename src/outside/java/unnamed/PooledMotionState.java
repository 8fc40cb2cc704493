/*
 * Keeps reusable motion-state holders in a shared pool built with 20; obtain hands out a pooled
 * instance or a new one, and it never resets index, first or last on reuse.
 */
package unnamed;

public final class PooledMotionState {
    public static final ObjectPool POOL = new ObjectPool(20);
    public int index;
    public Context2 first;
    public Context2 last;

    // Reuses a pooled instance when one is available.
    public static PooledMotionState obtain() {
        PooledMotionState state = (PooledMotionState)PooledMotionState.POOL.getValue();
        if (state == null) {
            state = new PooledMotionState();
        }
        return state;
    }
}
