/*
 * Shared single instance of a ResourceDrawables subclass that adds no members.
 */
package unnamed;

public final class DefaultInputFilter extends ResourceDrawables {
   public static final DefaultInputFilter INSTANCE = new DefaultInputFilter();
}
