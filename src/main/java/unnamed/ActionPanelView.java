/*
 * Builds a vertical panel in code from a progress bar, a message and a retry button, and switches
 * them through one private show method. Loading and empty look the same. Error shows the text,
 * plus the retry button when a listener is set. Content hides the whole panel.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The upload screen's state panel: progress while the photo waits or uploads, a message with a retry
 * button when it failed, nothing once its result shows.
 */
public final class ActionPanelView extends LinearLayout {
    public final ProgressBar progress;
    public final TextView message;
    public final Button retry;
    public RetryListener retryListener;

    public ActionPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        progress = new ProgressBar(context);
        message = new TextView(context);
        retry = new Button(context);
        retry.setText("Повторить");
        retry.setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.onRetry();
            }
        });
        addView(progress);
        addView(message);
        addView(retry);
        // The panel starts in the loading state.
        showLoading();
    }

    public void showLoading() {
        show(true, null);
    }

    public void showEmpty() {
        show(true, null);
    }

    public void showError(String text) {
        show(false, text);
    }

    public void showContent() {
        setVisibility(GONE);
    }

    public void setRetryClickListener(RetryListener listener) {
        this.retryListener = listener;
        // The button shows only when a listener exists and the message is visible, that is, after
        // showError; setting a listener during loading keeps it hidden.
        retry.setVisibility(listener != null && message.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }

    private void show(boolean loading, String text) {
        setVisibility(VISIBLE);
        progress.setVisibility(loading ? VISIBLE : GONE);
        message.setVisibility(loading ? GONE : VISIBLE);
        // The null text of the loading states clears any earlier error message.
        message.setText(text);
        retry.setVisibility(!loading && retryListener != null ? VISIBLE : GONE);
    }
}
