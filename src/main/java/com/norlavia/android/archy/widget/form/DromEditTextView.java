/*
 * Builds a vertical form field in code: a title label, an ActionEditText and a subtitle label
 * stacked top to bottom, then styled and padded in the constructor. Title and subtitle come from
 * XML attributes and are hidden when empty, and the subtitle can hold clickable links. setEnabled
 * keeps the container, the edit field and their text colors in step.
 */
package com.norlavia.android.archy.widget.form;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.NoOpTextWatcher;
import unnamed.TextChangedListener;
import unnamed.StyleableAttrs;
import unnamed.DimensionUtils;

/**
 * Компонент для отображения EditText
 */
public class DromEditTextView
    extends LinearLayout
{

    /**
     * Compared against the current padding to tell padding left at zero from an explicit value.
     */
    public static final int ZERO = 0;

    /** Static state the text watcher reads (nothing sets it). */
    public static int o;

    public final TextView titleView;
    public final ActionEditText editText;
    public final TextView subtitleView;


    public DromEditTextView(Context context)
    {
        this(context, null);
    }


    public DromEditTextView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }


    public DromEditTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        titleView = new TextView(context);
        editText = new ActionEditText(context);
        subtitleView = new TextView(context);

        // Kept in a variable so its margins can be changed after addView; the edit field holds
        // this same object, so the change applies at the first layout.
        LayoutParams etlp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(editText, etlp);
        addView(subtitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));


        titleView.setTextSize(16f);
        // Because ActionEditText's enter-action switch stays false, the no-enter-action bit is
        // cleared and this Done action is offered on the keyboard.
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setTextSize(16f);
        editText.setTextColor(context.getColor(2131034148));

        // Negative margins pull the field 8 dp up towards the title and 2 dp to the left.
        etlp.topMargin = DimensionUtils.dpToPx(getResources(), -8f);
        etlp.leftMargin = DimensionUtils.dpToPx(getResources(), -2f);
        subtitleView.setTextColor(context.getColor(2131034157));
        subtitleView.setTextSize(12f);
        subtitleView.setMovementMethod(LinkMovementMethod.getInstance());

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.dromEditTextView);

        // Index 1 holds the title and index 0 the subtitle; both are read before recycle, after
        // which the array must not be used.
        String title = a.getString(1);
        String subtitle = a.getString(0);

        a.recycle();

        setTitle(title);
        setSubtitle(subtitle);

        Resources r = getResources();
        int dFouteenDp = r.getDimensionPixelOffset(2131099753);
        int dFouteenSp = r.getDimensionPixelOffset(2131099752);

        // Left and right padding always use the second dimension, replacing any XML value. Top and
        // bottom keep a non-zero XML value, otherwise the first dimension is used, 4 dp less at
        // the bottom: for example 28 px minus 8 px at density 2 gives 20 px.
        setPadding(dFouteenSp,
            getPaddingTop() == ZERO ? dFouteenDp : getPaddingTop(),
            dFouteenSp,
            getPaddingBottom() == ZERO ? dFouteenDp - DimensionUtils.dpToPx(r, 4)
                : getPaddingBottom()
        );
        editText.addTextChangedListener(new NoOpTextWatcher());
    }


    public ActionEditText getEditText()
    {
        return editText;
    }


    public TextView getSubtitleView()
    {
        return subtitleView;
    }


    public TextView getTitleView()
    {
        return titleView;
    }


    @Override
    public void setEnabled(boolean enabled)
    {
        // A LinearLayout does not pass setEnabled on to its children, so the edit field is enabled
        // explicitly below; the subtitle keeps its color.
        super.setEnabled(enabled);
        int textColor = getContext().getColor(enabled ? 2131034148 : 2131034145);
        titleView.setTextColor(textColor);
        editText.setTextColor(textColor);
        editText.setEnabled(enabled);
    }


    public void setSubtitle(CharSequence subtitle)
    {
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
    }


    @SuppressWarnings("unused")
    public void setTextChangedListener(TextChangedListener listener)
    {
    }


    public void setTitle(CharSequence title)
    {
        // Unlike setSubtitle, an empty title only hides the view and leaves the previous text in
        // place.
        if (TextUtils.isEmpty(title))
        {
            titleView.setVisibility(View.GONE);
        } else
        {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }


}
