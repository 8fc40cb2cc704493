/*
 * A FrameLayout that measures with the width spec for both dimensions, so its height follows its
 * width. Example: a parent offering exactly 300px wide gives a 300x300 layout.
 */
package com.norlavia.android.archy.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The height spec is discarded, so any height constraint from the parent has no effect.
     */
    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        //noinspection SuspiciousNameCombination
        super.onMeasure(widthSpec, widthSpec);
    }
}
