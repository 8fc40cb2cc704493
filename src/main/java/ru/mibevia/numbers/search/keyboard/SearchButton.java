/*
 * Button that keeps its enabled flag across saved instance state by storing 1 or 0 in the position
 * field of a SavedPosition that wraps the superclass state; it starts out enabled.
 */
package ru.mibevia.numbers.search.keyboard;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import unnamed.SavedPosition;

public class SearchButton extends androidx.appcompat.widget.AppCompatButton {

    public SearchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setEnabled(true);
    }


    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedPosition ss = (SavedPosition) state;
        // Only a stored 1 enables the button; any other value leaves it disabled. The inner state
        // is unwrapped before it reaches the superclass.
        setEnabled(ss.position == 1);
        super.onRestoreInstanceState(ss.getSuperState());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Parcelable pstate = new SavedPosition(superState, isEnabled() ? 1 : 0);
        return pstate;
    }
}
