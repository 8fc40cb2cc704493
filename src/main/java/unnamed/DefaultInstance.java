/*
 * A Marker implementation with no state, shared through the INSTANCE constant.
 */
package unnamed;

public final class DefaultInstance implements Marker {
   public static final DefaultInstance INSTANCE = new DefaultInstance();
}
