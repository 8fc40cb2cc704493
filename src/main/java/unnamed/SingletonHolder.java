/*
 * Stateless Marker implementation shared through its single INSTANCE.
 */
package unnamed;

public final class SingletonHolder implements Marker {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
