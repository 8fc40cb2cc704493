package unnamed;

/**
 * One entry of a GalleryBridge list: its value and whether it is available now (for the push
 * systems: a Credentials, available when the system works on this device).
 */
public final class GalleryItem {
    public final Object value;
    public final State state;

    public GalleryItem(Object value, State state) {
        this.value = value;
        this.state = state;
    }

    public interface State {
        boolean available();
    }
}
