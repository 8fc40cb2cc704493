package unnamed;

/**
 * A loading overlay: hidden, showing progress, or showing a message with an optional retry.
 */
public interface LoadingController {

    void hide();

    void showDefaultMessage();

    void showMessage(String text);

    void showProgress();

    void setRetryClickListener(RetryListener retryListener);
}
