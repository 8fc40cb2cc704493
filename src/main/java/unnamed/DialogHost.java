package unnamed;

/**
 * A dialog of a screen, known by its fragment tag.
 */
public final class DialogHost {
    public final String tag;

    public DialogHost(String tag) {
        this.tag = tag;
    }
}
