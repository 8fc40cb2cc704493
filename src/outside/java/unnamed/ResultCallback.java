package unnamed;

/**
 * Single-method callback that takes a SuspendHandle and returns any object.
 */
public interface ResultCallback {
    Object handle(SuspendHandle handle);
}
