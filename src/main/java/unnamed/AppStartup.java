package unnamed;

/**
 * A screen component's controller. Building it wires the screen; nothing is called on it here.
 */
public interface AppStartup {
}
