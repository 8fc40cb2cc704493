package unnamed;

/**
 * A callback run when its action happens.
 */
public interface ActionCallback {
    void onAction();
}
