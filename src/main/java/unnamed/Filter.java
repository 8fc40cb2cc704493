/*
 * Single-method predicate that decides whether an Item is accepted.
 */
package unnamed;

public interface Filter {
    boolean accept(Item item);
}
