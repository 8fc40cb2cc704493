/*
 * Pairs a list with one integer position, both stored as given without checks.
 */
package unnamed;

import java.util.List;

public final class ListWithIndex {
  public final List items;
  public final int index;

  public ListWithIndex(List items, int index) {
    this.items = items;
    this.index = index;
  }
}
