/*
 * Callback that receives an object when it is loaded, when loading fails, or when it is removed.
 */
package unnamed;

public interface ItemCallback {
    void onLoaded(Object obj);
    void onFailed(Object obj);
    void onRemoved(Object obj);
}
