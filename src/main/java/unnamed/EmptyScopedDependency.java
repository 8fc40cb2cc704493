/*
 * Shared stateless ScopedDependency with no members, reached through the single INSTANCE field.
 */
package unnamed;

public final class EmptyScopedDependency implements ScopedDependency {

    public static final EmptyScopedDependency INSTANCE = new EmptyScopedDependency();

}
