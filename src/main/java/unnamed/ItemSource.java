/*
 * Abstracts a keyed store that reports emptiness and returns a DatabaseConnection per key.
 */
package unnamed;

public interface ItemSource {

    boolean isEmpty();

    DatabaseConnection getItem(String key);

}
