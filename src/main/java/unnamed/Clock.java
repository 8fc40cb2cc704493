package unnamed;

/**
 * Time source the components hand around (ConfigBundle, event stores call currentTime()).
 */
public interface Clock {
    long currentTime();
}
