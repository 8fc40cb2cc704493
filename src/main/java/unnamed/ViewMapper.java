package unnamed;

/**
 * Maps a view to the wrapper its users read.
 */
public interface ViewMapper {
    Object map(android.view.View view);
}
