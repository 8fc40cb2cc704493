/*
 * ClickBinder that only keeps the Container given at construction.
 */
package unnamed;

public final class PoolsHolder implements ClickBinder {
    public final Container pools;

    public PoolsHolder(Container container) {
        this.pools = container;
    }
}
