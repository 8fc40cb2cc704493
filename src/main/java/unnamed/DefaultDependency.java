/*
 * Empty implementation of Dependency that adds no members of its own.
 */
package unnamed;

public final class DefaultDependency implements Dependency {
}
