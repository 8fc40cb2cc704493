package unnamed;

/**
 * Marker type of the items a Filter decides on; adds no members.
 */
public interface Item {
}
