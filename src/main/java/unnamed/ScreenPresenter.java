package unnamed;

/**
 * The search screen's presenter over its content root, or a permission presenter with its rationale.
 */
public final class ScreenPresenter {
    public final Object first;
    public final Object second;

    public ScreenPresenter(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
