package unnamed;

/**
 * Marker type of the image a SelectionListener receives; adds no members.
 */
public interface ImageEntry {
}
