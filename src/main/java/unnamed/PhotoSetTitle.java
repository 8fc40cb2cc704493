package unnamed;

/**
 * The title of a photo set row of the detail screen (same or related photos) for the shown photo.
 */
public interface PhotoSetTitle {
    String getTitle(Photo2 photo);
}
