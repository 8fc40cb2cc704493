package unnamed;

/**
 * Takes state holders whose values are to be saved with the screen and restored after recreation.
 */
public interface PropertyListener {

    void register(BundleStateHolder holder);
}
