/*
 * Single shared Dependency instance that adds no members of its own.
 */
package unnamed;

public final class NoOpDependency implements Dependency {

  public static final NoOpDependency INSTANCE = new NoOpDependency();
}
