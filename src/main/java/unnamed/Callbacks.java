/*
 * Declares start and stop callbacks on top of the Listener3 contract.
 */
package unnamed;

public interface Callbacks extends Listener3 {

    void onStart();

    void onStop();
}
