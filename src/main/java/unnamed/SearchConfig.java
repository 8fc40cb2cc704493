/*
 * Holds four untyped values, set once in the constructor; nothing here reads or checks them.
 */
package unnamed;

/**
 * The search screen's configuration values.
 */
public final class SearchConfig {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SearchConfig(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
