/*
 * A LinearLayout that saves its current visibility in a SavedPosition together with the superclass
 * state and restores it afterwards.
 */
package ru.mibevia.numbers.search.keyboard;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.SavedPosition;

/**
 * Вот такая вот жесть, чтобы текущее состояние клавиатуры не терялось при повороте и прочей шляпе
 */
public class KeyboardLayout extends LinearLayout {
    public KeyboardLayout(Context context) {
        this(context, null);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // The visibility constant itself is stored as the position value.
        return new SavedPosition(superState, getVisibility());
    }


    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // The state must be the SavedPosition produced by onSaveInstanceState; any other
        // Parcelable throws ClassCastException here.
        SavedPosition parcelable = (SavedPosition) state;
        // A position other than the three visibility constants leaves the current visibility
        // untouched.
        switch (parcelable.position) {
            case VISIBLE:
                setVisibility(VISIBLE);
                break;
            case INVISIBLE:
                setVisibility(INVISIBLE);
                break;
            case GONE:
                setVisibility(GONE);
                break;
        }
        // The superclass gets back the inner state it saved, not the wrapper.
        super.onRestoreInstanceState(parcelable.getSuperState());

    }
}
