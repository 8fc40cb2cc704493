package unnamed;

/**
 * What a ClickDispatcher2 starts (its gallery bridge's target) before passing the click on.
 */
public interface Startable {
    void start();
}
