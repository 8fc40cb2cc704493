package lib.app.arch.bg;

/**
 * A background job whose result goes to the callbacks bound under its class or key.
 */
public interface Interactable<V> {

    V run() throws Exception;
}
