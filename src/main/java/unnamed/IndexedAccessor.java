/*
 * Extends IndexedSource with lookup of an element by integer position.
 */
package unnamed;

public interface IndexedAccessor extends IndexedSource {

    public Object get(int i);
}
