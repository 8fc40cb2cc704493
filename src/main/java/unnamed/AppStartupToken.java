package unnamed;

/**
 * Gives this device's id.
 */
public interface AppStartupToken {
    String getValue();
}
