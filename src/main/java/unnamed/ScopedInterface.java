/*
 * Extends ScopedBase without declaring any members of its own.
 */
package unnamed;

public interface ScopedInterface extends ScopedBase {
}
