package unnamed;

/**
 * A callback's state picked by kind: kind 14 holds the detail screen's analytics for the source
 * line, kind 15 the photo actions for the detail photo's plates.
 */
public final class ConsumerState {
    public final int kind;
    public final Object target;

    public ConsumerState(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
