/*
 * A LinearLayout that hides by sliding up by its own height and records, across state saves,
 * whether it was fully hidden, restoring that state on recreation.
 */
package ru.mibevia.numbers.search.toolbar.behavior;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.SavedPosition;

public class SavingStateToolbar extends LinearLayout {

    /**
     * Posted during restore, so it runs only after the current restore call returns rather than in
     * the middle of it.
     */
    public final Runnable hideAction = () -> setTranslationY(-getHeight());

    public SavingStateToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SavingStateToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void show() {
        // Cancels a hide still pending from restore so that it cannot undo this show.
        removeCallbacks(hideAction);
        setTranslationY(0);
        setVisibility(View.VISIBLE);
    }

    // Saved state: 1 - toolbar shown, 0 - toolbar hidden
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the SavedPosition written by onSaveInstanceState; any other type throws
        // ClassCastException.
        SavedPosition customState = (SavedPosition) state;
        if (customState.position != 1) {
            post(hideAction);
            setVisibility(View.INVISIBLE);
        }
        super.onRestoreInstanceState(customState.getSuperState());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        return new SavedPosition(superState,
                getTranslationY() == -getHeight() ? 0 : 1
        );
    }
}
