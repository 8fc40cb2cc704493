/*
 * A full-size overlay with three states: hidden, a progress indicator with optional text, or a
 * message with an optional retry button. Its layout is inflated into the frame itself, both panels
 * start hidden and the whole view starts gone. It appears only when showProgress, showMessage or
 * showDefaultMessage is called, and each show call makes the frame visible and switches which
 * panel is shown.
 */
package com.norlavia.android.archy.widget.loading;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norlavia.android.archy.R;

import unnamed.LoadingController;
import unnamed.RetryListener;

public class LoadingView
    extends FrameLayout
    implements LoadingController
{
    @SuppressWarnings("unused")
    public static final int ZERO = 0;

    public final View progressView;
    public final TextView loadingTextView;
    public final View messageView;
    public final TextView retryButton;
    public final TextView messageTextView;


    public LoadingView(Context context)
    {
        this(context, null);
    }


    public LoadingView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }


    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, the layout's views are added under this frame and the frame is
        // returned, so the lookups below search the inflated tree.
        View layout = LayoutInflater.from(getContext()).inflate(2131492901, this, true);

        progressView = layout.findViewById(R.id.progress_view);
        loadingTextView= layout.findViewById(R.id.loading_text);
        progressView.setVisibility(View.GONE);

        messageView = layout.findViewById(R.id.message_view);
        retryButton = messageView.findViewById(R.id.button_retry);
        messageTextView = messageView.findViewById(R.id.message_text);
        messageView.setVisibility(View.GONE);

        // A clickable view consumes touches, so while the overlay is shown taps do not reach the
        // views underneath.
        setClickable(true);

        // A background from XML or a style takes precedence; the default is applied only when none
        // is set.
        if (getBackground() == null)
        {
            setBackgroundResource(2131034142);
        }

        hide();
    }


    @Override
    public final void hide()
    {
        setVisibility(View.GONE);
    }


    @Override
    public final void showDefaultMessage()
    {
        showMessage(getResources().getString(2131820580));
    }


    @Override
    public final void showMessage(String text)
    {
        setVisibility(View.VISIBLE);
        messageTextView.setText(text);
        messageView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
    }


    @Override
    public final void showProgress()
    {
        setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
    }


    public void setLoadingText(String loadingText)
    {
        loadingTextView.setText(loadingText);
        // Null or empty text hides the label; the text is set in either case.
        loadingTextView.setVisibility(TextUtils.isEmpty(loadingText) ? GONE : VISIBLE);
    }


    public void setLoadingText(int loadingText) {
        // Takes a string resource id; an id that does not resolve throws
        // Resources.NotFoundException.
        setLoadingText(getResources().getString(loadingText));
    }


    @Override
    public void setRetryClickListener(RetryListener retryListener)
    {
        // A null listener removes the click handler and hides the button, so a message can be
        // shown without a retry option.
        if (retryListener == null)
        {
            retryButton.setOnClickListener(null);
            retryButton.setVisibility(GONE);
        } else
        {
            // The clicked view is ignored; only onRetry is called.
            retryButton.setOnClickListener(v -> retryListener.onRetry());
            retryButton.setVisibility(VISIBLE);
        }
    }


    @Deprecated
    @SuppressWarnings("unused")
    public void setOnRetryListener(OnClickListener listener)
    {
        if (listener == null)
        {
            retryButton.setOnClickListener(null);
            retryButton.setVisibility(GONE);
        } else
        {
            retryButton.setOnClickListener(listener);
            retryButton.setVisibility(VISIBLE);
        }
    }

}
