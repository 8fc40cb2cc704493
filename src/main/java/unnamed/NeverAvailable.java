/*
 * A gallery item state whose available() always returns false.
 */
package unnamed;

public final class NeverAvailable implements GalleryItem.State {

    @Override
    public final boolean available() {
        return false;
    }
}
