package unnamed;

/**
 * The app's locale for the screens' texts; kind 12 is the search survey's.
 */
public final class AppLocaleContext {
    public final int kind;

    public AppLocaleContext(int kind) {
        this.kind = kind;
    }
}
