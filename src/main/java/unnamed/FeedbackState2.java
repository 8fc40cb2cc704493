package unnamed;

/**
 * A view whose place in the window is checked, and the array its location is read into.
 */
public final class FeedbackState2 {
    public Object anchor;
    public Object location;
}
