/*
 * Declares a single callback that links an object to another Linkable.
 */
package unnamed;

public interface Linkable {
    void link(Linkable configurable);
}
