/*
 * Reports primaryState as the current action; secondaryState is only held here.
 */
package unnamed;

public final class StateSource implements StateProvider {
    public StateHolder primaryState;
    public StateHolder secondaryState;

    @Override
    public final Action getCurrent() {
        return primaryState;
    }
}
