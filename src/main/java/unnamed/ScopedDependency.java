/*
 * Marker subtype of Dependency that declares no members of its own.
 */
package unnamed;

public interface ScopedDependency extends Dependency {
}
