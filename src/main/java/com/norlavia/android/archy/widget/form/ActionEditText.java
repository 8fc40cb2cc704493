/*
 * An AppCompat edit text with two switches. One decides whether the keyboard's no-enter-action bit
 * is cleared when an input connection is built. The other makes the field switch its enabled state
 * off and on each time it is attached to a window. The toggle switch defaults to true and can come
 * from attribute index 0; the enter-action switch starts false and is set only in code.
 */
package com.norlavia.android.archy.widget.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import unnamed.StyleableAttrs;
import androidx.appcompat.widget.AppCompatEditText;

public class ActionEditText
    extends AppCompatEditText
{
    public boolean enterActionEnabled;
    public boolean recyclerViewFixEnabled = true;


    public ActionEditText(Context context)
    {
        super(context);
    }


    public ActionEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs, 2130903559);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableAttrs.actionEditText, 0, 0);
        // Index 0 of the styleable array; an absent attribute keeps true, the same value the
        // one-argument constructor gets from the field initializer.
        recyclerViewFixEnabled = ta.getBoolean(0, true);
        ta.recycle();
    }


    public ActionEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableAttrs.actionEditText, defStyleAttr, 0);
        recyclerViewFixEnabled = ta.getBoolean(0, true);
        ta.recycle();
    }


    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Повторное включение поля при присоединении к окну
        if (isEnabled() && recyclerViewFixEnabled)
        {
          setEnabled(false);
          setEnabled(true);
        }
    }


    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs)
    {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (!enterActionEnabled)
        {
            // With the switch off, clearing this bit lets the keyboard show the configured editor
            // action on its Enter key; with it on, the options built by the superclass pass
            // through unchanged.
            outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }
        return connection;
    }


    public void setEnterActionEnabled(boolean enterActionEnabled)
    {
        this.enterActionEnabled = enterActionEnabled;
    }


    public void setRecyclerViewFixEnabled(boolean recyclerViewFixEnabled)
    {
        this.recyclerViewFixEnabled = recyclerViewFixEnabled;
    }

}
