/*
 * Callback interface that receives one int and one string address per call.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(int i, String addr);
}
