package unnamed;

/**
 * Counts the photos of the photo sets shown.
 */
public final class PhotoCounter {

    public int count(java.util.List groups) {
        int count = 0;
        for (Object group : groups) {
            count += ((PhotoGroup) group).photos.size();
        }
        return count;
    }
}
