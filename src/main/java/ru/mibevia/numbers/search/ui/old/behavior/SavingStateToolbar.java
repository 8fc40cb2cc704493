/*
 * A toolbar layout that saves whether it is slid fully up out of view and, on restore, hides
 * itself again. Hidden means the Y translation equals exactly minus its height; the flag travels
 * in a SavedPosition next to the superclass state.
 */
package ru.mibevia.numbers.search.ui.old.behavior;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.DispatchRunnable2;
import unnamed.SavedPosition;

public class SavingStateToolbar extends LinearLayout {

    private static final int STATE_SHOWED = 1;

    public static final int STATE_HIDDEN = 0;

    /**
     * hideRunnable is posted on restore.
     */
    public final DispatchRunnable2 hideRunnable = new DispatchRunnable2(24, this);

    public SavingStateToolbar(Context context) {
        this(context, null);
    }


    public SavingStateToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public SavingStateToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        int visibilityStatus = STATE_SHOWED;
        // The test needs an exact match, so a toolbar translated only part of the way is saved as
        // shown; with height 0 and translation 0 it counts as hidden, since 0 equals -0.
        if (getTranslationY() == -getHeight()) {
            visibilityStatus = STATE_HIDDEN;
        }
        return new SavedPosition(superState, visibilityStatus);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Throws ClassCastException if the state is not the SavedPosition saved above.
        SavedPosition customState = (SavedPosition) state;
        // Any value other than STATE_SHOWED, not only STATE_HIDDEN, triggers hiding.
        if (customState.position != STATE_SHOWED) {
            // The runnable is queued to run later on the view's thread, while INVISIBLE is applied
            // at once so the toolbar does not show in between.
            post(hideRunnable);
            setVisibility(INVISIBLE);
        }
        super.onRestoreInstanceState(customState.getSuperState());
    }

}
