package unnamed;

/**
 * A dialog of a screen, known by its fragment tag.
 */
public final class DialogHost {
    public DialogHost(String tag) {
    }
}
