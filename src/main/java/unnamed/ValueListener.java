/*
 * Called with the task whose value has changed.
 */
package unnamed;

public interface ValueListener {

    void onValueChanged(Task task);
}
