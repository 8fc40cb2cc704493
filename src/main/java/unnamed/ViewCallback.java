/*
 * Callback that receives integer progress updates and a signal when the work finishes.
 */
package unnamed;

public interface ViewCallback {

    void onFinished();

    void setProgress(int progress);
}
