package unnamed;

/**
 * An action that runs only when its condition holds; tryRun tells whether it ran.
 */
public interface ConditionalAction {
    boolean tryRun();
}
