/*
 * Draws two strings on one line, the second right after the first, each with its own paint, plus
 * an optional horizontal strike line. Text, paints and sizes live in a TwoWordState. Setters
 * change its paints or words and set layoutDirty. onMeasure turns the words and the offered width
 * into a cached width, height and an end-ellipsized first word, and onDraw only paints those
 * cached values. The second word is never shortened; only the first gives way when the pair is too
 * wide.
 */
package com.norlavia.android.archy.widget.form;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import unnamed.DimensionUtils;
import unnamed.TwoWordState;

public class TwoWordView
    extends View
{

    public final TwoWordState state;


    public TwoWordView(Context context)
    {
        this(context, null);
    }


    public TwoWordView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }


    public TwoWordView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        state = new TwoWordState(context);

    }


    public final void setWords(String word1, String word2)
    {
        state.word1 = word1;
        state.word2 = word2;

        String tmp = state.word1 + state.word2;
        // Only a change in the joined text marks the layout dirty, and the |= keeps an earlier
        // true. Moving a letter between the words, from "ab"+"c" to "a"+"bc", leaves the flag as
        // it was.
        state.layoutDirty |= !tmp.equals(state.text);
        state.text = tmp;

        requestLayout();
        invalidate();
    }


    @Override
    public final void onDraw(Canvas canvas)
    {
        Paint p1 = state.word1Paint;
        Paint p2 = state.word2Paint;

        if (state.ellipsizedWord1.length() > 0)
        {
            Paint.FontMetrics fm = p1.getFontMetrics();
            // Ascent is negative, so this sum is usually negative: with ascent -30, descent 8 and
            // height 40 it is -22, which gives a baseline y of 31 and roughly centers the glyphs.
            int height = (int) (fm.descent + fm.ascent);
            int y = (state.height - height) / 2;
            canvas.drawText(state.ellipsizedWord1, 0, y, p1);
        }

        if (state.word2.length() > 0)
        {
            Paint.FontMetrics fm = p2.getFontMetrics();
            int height = (int) (fm.descent + fm.ascent);
            int y = (state.height - height) / 2;
            // Starts at the measured width of the ellipsized first word, so it follows the
            // ellipsis directly.
            canvas.drawText(state.word2, state.word1Width, y, p2);
        }

        int totalWidth =
            state.word1Width + state.word2Width;
        if (state.crossed)
        {
            // One dp below the vertical center; the line spans the drawn widths of both words.
            float lineY = DimensionUtils.dpToPx(state.context.getResources(), 1f) + state.height / 2;
            canvas.drawLine(
                0, lineY,
                (float) totalWidth,
                lineY,
                state.crossPaint
            );
        }

    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int totalWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        TextPaint p1 = state.word1Paint;
        Paint p2 = state.word2Paint;
        // Recomputes only when the layout was marked dirty or the offered width changed. A size of
        // zero keeps the previous results, and the spec mode is never consulted.
        if ((state.layoutDirty || state.lastWidth != totalWidth) && totalWidth != 0)
        {
            state.lastWidth = totalWidth;

            // The height is one line of whichever paint has the larger text size: descent minus
            // ascent plus leading.
            Paint.FontMetrics fm = (p1.getTextSize() > p2.getTextSize() ? p1 : p2).getFontMetrics();
            int lineHeight = (int) (fm.descent - fm.ascent + fm.leading);
            state.height = (int) lineHeight;

            state.word2Width = (int) p2.measureText(state.word2);

            state.word1Width = (int) p1.measureText(state.word1);
            state.width = Math.min(state.word1Width + state.word2Width, totalWidth);
            // The first word gets what is left after the whole second word. For example, 100 px
            // offered with words of 80 and 40 px gives a width of 100 and leaves 60 px, so the
            // first word is cut with an ellipsis.
            state.ellipsizedWord1 = TextUtils.ellipsize(state.word1, p1, state.width - state.word2Width, TextUtils.TruncateAt.END).toString();
            // Remeasured so that the second word and the strike line use the shortened width.
            state.word1Width = (int) p1.measureText(state.ellipsizedWord1);
        }
        setMeasuredDimension(state.width, state.height);
    }


    @SuppressWarnings("unused")
    public void setTextSize(float sizeSp)
    {
        // Sizes are in sp and are converted to pixels with the display metrics.
        state.word1Paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, state.context.getResources().getDisplayMetrics()));
        state.word2Paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, state.context.getResources().getDisplayMetrics()));
        state.layoutDirty = true;
        requestLayout();
        invalidate();
    }


    @SuppressWarnings("unused")
    public void setWord1Size(float size)
    {
        state.word1Paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, state.context.getResources().getDisplayMetrics()));
        state.layoutDirty = true;
        requestLayout();
        invalidate();
    }


    @SuppressWarnings("unused")
    public void setWord2Size(float size)
    {
        state.word2Paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, state.context.getResources().getDisplayMetrics()));
        state.layoutDirty = true;
        requestLayout();
        invalidate();
    }


    @SuppressWarnings("unused")
    public void setTextColor(int color)
    {
        // A color change needs only a redraw, not a new layout.
        state.word1Paint.setColor(color);
        state.word2Paint.setColor(color);
        state.crossPaint.setColor(color);
        state.layoutDirty = true;
        invalidate();
    }


    @SuppressWarnings("unused")
    public void setWord1Color(int color)
    {
        state.word1Paint.setColor(color);
        state.layoutDirty = true;
        invalidate();
    }


    @SuppressWarnings("unused")
    public void setWord2Color(int color)
    {
        state.word2Paint.setColor(color);
        state.layoutDirty = true;
        invalidate();
    }


    @SuppressWarnings("unused")
    public void setCrossColor(int color)
    {
        state.crossPaint.setColor(color);
        state.layoutDirty = true;
        invalidate();
    }


    @SuppressWarnings("unused")
    public void setTypeface(Typeface typeface)
    {
        state.word1Paint.setTypeface(typeface);
        state.word2Paint.setTypeface(typeface);
        state.layoutDirty = true;
        requestLayout();
        invalidate();
    }


    @SuppressWarnings("unused")
    public void setIsBold(boolean isBold)
    {
        Paint p1 = state.word1Paint;
        // Changes only the first word's paint, deriving a bold or normal variant of its current
        // typeface.
        p1.setTypeface(Typeface.create(p1.getTypeface(), isBold ? Typeface.BOLD : Typeface.NORMAL));
        state.layoutDirty = true;
        requestLayout();
        invalidate();
    }


    @SuppressWarnings("unused")
    public void setIsCrossed(boolean cross)
    {
        state.crossed = cross;
        invalidate();
    }

}
