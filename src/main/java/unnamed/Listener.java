package unnamed;

/**
 * Marker for the subscribers a holder keeps (ToolbarController.addListener); its implementers
 * (LifecycleCallbacks, PhotoFlowCallbacks) bring their own callbacks.
 */
public interface Listener {
}
