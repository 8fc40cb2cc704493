/*
 * Provides one shared instance of a Dependency that adds no members or state of its own.
 */
package unnamed;

public final class EmptyPolicy implements Dependency {
    public static final EmptyPolicy INSTANCE = new EmptyPolicy();
}
