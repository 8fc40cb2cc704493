package unnamed;

/**
 * A step that must pass with the new token before a registration is stored.
 */
public interface ProgressHolder {
    void process(PushToken token);
}
