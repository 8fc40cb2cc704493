/*
 * A single shared instance of this callback kind.
 */
package unnamed;

public final class NullCallback implements CallbackKind {
   public static final NullCallback INSTANCE = new NullCallback();
}
