package unnamed;

/**
 * Holds two untyped slots whose meaning is fixed by the constructor and recorded in kind. Kind 7
 * holds the request client and the average-price cache (AvgPriceTask). The other roles of this
 * class are in src/outside/java/unnamed/StateHolder3.java.
 */
public class StateHolder3 {
    public final int kind;
    public Object primary;
    public Object secondary;

    public StateHolder3(AppController readAdapter, AppHelper handler) {
        kind = 7;
        primary = readAdapter;
        secondary = handler;
    }
}
