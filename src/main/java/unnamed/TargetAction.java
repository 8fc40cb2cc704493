package unnamed;

/**
 * The action a ConditionalRunner performs once its flag is set.
 */
public interface TargetAction {
    void perform();
}
