/*
 * Nested scroll view whose height is measured with AT_MOST maxHeight in place of the parent's
 * height spec; the width spec passes through unchanged.
 */
package com.norlavia.android.survey.ui.voc.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

internal class MaxHeightNestedScrollView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * With the default 0, the view measures to zero height.
     */
    var maxHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        )
    }
}
