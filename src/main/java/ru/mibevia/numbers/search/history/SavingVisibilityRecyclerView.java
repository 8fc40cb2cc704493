/*
 * Carries the view's visibility value through saved instance state by wrapping the superclass
 * state in a SavedPosition whose position field holds the result of getVisibility().
 */
package ru.mibevia.numbers.search.history;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.SavedPosition;

/** Список, сохраняющий свою видимость в сохраняемом состоянии. */
public class SavingVisibilityRecyclerView extends RecyclerView {

    public SavingVisibilityRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the SavedPosition built by onSaveInstanceState; the visibility is applied first,
        // then only the inner state goes to the superclass.
        SavedPosition ss = (SavedPosition) state;
        setVisibility(ss.position);
        super.onRestoreInstanceState(ss.getSuperState());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Parcelable pstate = new SavedPosition(superState, getVisibility());
        return pstate;
    }
}
