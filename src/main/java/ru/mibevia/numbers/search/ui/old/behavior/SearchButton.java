/*
 * A MaterialButton that keeps its enabled state across save and restore of view state. On save it
 * wraps the superclass state in SavedPosition with 1 for enabled and 0 for disabled. On restore it
 * reads that number back before passing the wrapped state to the superclass.
 */
package ru.mibevia.numbers.search.ui.old.behavior;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

import unnamed.SavedPosition;

/**
 * Button whose enabled state is saved and restored with the instance state.
 */
public class SearchButton extends MaterialButton {

    public SearchButton(Context context, AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.materialButtonStyle);
    }

    public SearchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Buttons start enabled until a restored state says otherwise.
        setEnabled(true);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState below; any other Parcelable type throws
        // ClassCastException here.
        SavedPosition ss = (SavedPosition) state;

        // Only 1 enables the button, so 0 or any other stored value leaves it disabled.
        setEnabled(ss.position == 1);
        // The superclass receives its own unwrapped state, not the SavedPosition wrapper.
        super.onRestoreInstanceState(ss.getSuperState());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new SavedPosition(superState, isEnabled() ? 1 : 0);
    }
}
