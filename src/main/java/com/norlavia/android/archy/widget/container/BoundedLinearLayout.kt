/*
 * Linear layout that caps its measured width and height at pixel sizes read from XML attributes;
 * onMeasure shrinks the incoming specs before the normal LinearLayout measuring runs.
 */
package com.norlavia.android.archy.widget.container

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec.getMode
import android.view.View.MeasureSpec.getSize
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.LinearLayout
import ru.mibevia.numbers.R.styleable as Styleable

/**
 * Макет с ограничением максимальной высоты и/или ширины.
 */
class BoundedLinearLayout : LinearLayout {

    /**
     * Upper bound in pixels; 0, the default when the attribute is absent, turns the cap off.
     */
    private val maxWidth: Int
    private val maxHeight: Int

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, Styleable.BoundedLinearLayout)
        maxWidth = a.getDimensionPixelSize(Styleable.BoundedLinearLayout_maxWidth, 0)
        maxHeight = a.getDimensionPixelSize(Styleable.BoundedLinearLayout_maxHeight, 0)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var mwSpec = widthMeasureSpec
        var mhSpec = heightMeasureSpec
        val specWidthSize = getSize(mwSpec)
        // Clamps only when the bound is positive and below the offered size, and keeps the mode:
        // EXACTLY 500 with maxWidth 300 becomes EXACTLY 300, while an UNSPECIFIED spec of size 0
        // is left alone.
        if (maxWidth in 1 until specWidthSize) {
            val specWidthMode = getMode(mwSpec)
            mwSpec = makeMeasureSpec(maxWidth, specWidthMode)
        }
        val specHeightSize = getSize(mhSpec)
        if (maxHeight in 1 until specHeightSize) {
            val specHeightMode = getMode(mhSpec)
            mhSpec = makeMeasureSpec(maxHeight, specHeightMode)
        }
        super.onMeasure(mwSpec, mhSpec)
    }
}
