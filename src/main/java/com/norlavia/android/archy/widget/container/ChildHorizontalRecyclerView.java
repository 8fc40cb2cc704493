/*
 * A RecyclerView that ignores requests from its children to stop ancestors intercepting touches,
 * so such a request is neither recorded nor passed up the parent chain.
 */
package com.norlavia.android.archy.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ChildHorizontalRecyclerView extends RecyclerView {

    public ChildHorizontalRecyclerView(Context context) {
        this(context, null);
    }

    public ChildHorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChildHorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Leaving out the super call keeps every parent free to take over a gesture from this list.
     */
    @Override
    public final void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
