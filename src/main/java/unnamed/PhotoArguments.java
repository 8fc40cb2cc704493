package unnamed;

/**
 * The plate edit screen's intent arguments: the photo, where it was opened from and whether an
 * empty plate may be offered for adding.
 */
public final class PhotoArguments {
    public final FeedbackState state;
    public final EditSource mode;
    public final boolean multiple;

    public PhotoArguments(FeedbackState state, EditSource mode, boolean multiple) {
        this.state = state;
        this.mode = mode;
        this.multiple = multiple;
    }
}
