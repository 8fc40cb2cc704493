/*
 * Custom View that draws a plate: a background drawable plus four text groups placed by a
 * PlateLayout that onMeasure rebuilds from the view width. Styled attributes decide whether an
 * extra shifted copy of the drawable may be drawn and how far down it sits. applyPlate validates
 * and stores the plate, sets the accessibility description and requests a redraw. onDraw reads
 * only renderer state, so positions and text sizes match the view only after onMeasure has run.
 */
package ru.mibevia.numbers.numberplate;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;
import java.util.regex.Pattern;

import unnamed.ToggleDrawable;
import unnamed.ClickDispatcher;
import unnamed.PlateClickListener;
import unnamed.DimensionUtils;
import unnamed.DeviceInfo;
import unnamed.PlateKey;
import unnamed.PlateLayout;
import unnamed.PlateTextRenderer;
import unnamed.PlateStyleable;

/**
 * Плашка с гос. номером в нужном формате
 */
@SuppressWarnings("unused")
public final class NumberPlateView extends View {

    /**
     * Zero means no default style attribute or style resource is applied in
     * obtainStyledAttributes.
     */
    public static final int defaultStyle = 0;

    public final DeviceInfo holder = new DeviceInfo();
    public final PlateTextRenderer renderer;

    public NumberPlateView(Context context) {
        this(context, null);
    }

    @SuppressWarnings("NullableProblems")
    public NumberPlateView(Context context, AttributeSet attrs) {
        this(context, attrs, NumberPlateView.defaultStyle);
    }

    public NumberPlateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        renderer = new PlateTextRenderer(context);

        // Attribute index 0 becomes renderer.visible (default false) and index 1 becomes
        // renderer.alpha in pixels (default 2 dp), used as the downward shift of the extra
        // drawable copy in onDraw and as extra height in onMeasure.
        TypedArray styleAttributes = context.obtainStyledAttributes(
                attrs, PlateStyleable.attributes, defStyle, NumberPlateView.defaultStyle);

        renderer.visible = styleAttributes.getBoolean(0, false);

        renderer.alpha = styleAttributes.getDimensionPixelSize(
                1, DimensionUtils.dpToPx(getResources(), 2.0F));

        // The TypedArray must be recycled after reading, so no attribute may be read past this
        // line.
        styleAttributes.recycle();
    }

    public final void applyPlate(final PlateKey p, int applyMode) {
        // 1) проверяем входящие данные и если всё правильно, обновляем состояние текста
        if (p != null) {
            // Each group must match exactly: one lower-case letter from the listed set, three
            // digits, two letters, and a region of two or three digits. Any mismatch returns
            // without touching plateData, the description or the renderer, so the old plate stays
            // on screen, and upper-case letters are rejected. A PlateKey with a null field throws
            // NullPointerException from matcher, while a null p skips the checks and clears the
            // plate.
            if (!Pattern.compile("^[авекмнорстух]{1}$").matcher(p.firstLetters).matches()) return;
            if (!Pattern.compile("^[0123456789]{3}$").matcher(p.number).matches()) return;
            if (!Pattern.compile("^[авекмнорстух]{2}$").matcher(p.secondLetters).matches()) return;
            if (!Pattern.compile("^[0123456789]{2,3}$").matcher(p.region).matches()) return;
        }

        plateData = p;

        // 2) задаём описание номера для accessibility
        // 3) включаем отображение номера в интерфейсе
        setContentDescription(p == null ? null : p.toString());
        renderer.textLayout = p;
        // Only applyMode above 1 enables the shifted extra drawable copy in onDraw, which also
        // needs renderer.visible: mode 2 draws it, and mode 1 from setNumberPlateData does not.
        renderer.dirty = applyMode > 1;

        // Schedules onDraw only, without a new layout pass, because onMeasure derives the plate
        // size from the width and not from the text.
        this.invalidate();
    }

    public final void setNumberPlateClickListener(PlateClickListener click) {
        // A null listener removes click handling; otherwise the listener is wrapped in a
        // ClickDispatcher that also receives this view and the constant 12.
        if (click == null) {
            this.setOnClickListener(null);
        } else {
            this.setOnClickListener(new ClickDispatcher(click, 12, this));
        }
    }

    public final void setNumberPlateData(PlateKey p) {
        applyPlate(p, 1);
    }

    /**
     * Last plate accepted by applyPlate, or null; onDraw reads renderer.textLayout instead, which
     * applyPlate sets to the same value.
     */
    public PlateKey plateData;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final PlateTextRenderer rd = renderer;
        final Paint paint = rd.textPaint;
        final ToggleDrawable d = rd.iconDrawable;

        // The extra copy is drawn first, shifted down by renderer.alpha, so the main copy drawn
        // next is painted over it where they overlap.
        if (rd.visible && rd.dirty) {
            d.setBounds(
                    rd.badgeDrawable.plateBounds.left,
                    rd.badgeDrawable.plateBounds.top + rd.alpha,
                    rd.badgeDrawable.plateBounds.right,
                    rd.badgeDrawable.plateBounds.top + rd.alpha + rd.badgeDrawable.plateHeight);
            d.draw(canvas);
        }

        d.setBounds(
                rd.badgeDrawable.plateBounds.left,
                rd.badgeDrawable.plateBounds.top,
                rd.badgeDrawable.plateBounds.right,
                rd.badgeDrawable.plateBounds.top + rd.badgeDrawable.plateHeight);
        d.draw(canvas);

        final PlateKey i = rd.textLayout;
        // With no plate, only the background drawable is drawn.
        if (i == null) return;

        // Letters are validated as lower-case and drawn upper-case; Locale.ROOT keeps the result
        // independent of the device locale.
        final String firstSymbols = i.firstLetters.toUpperCase(Locale.ROOT);
        canvas.drawText(firstSymbols, rd.badgeDrawable.firstLettersX, rd.badgeDrawable.baseline, paint);

        canvas.drawText(i.number, rd.badgeDrawable.numberX, rd.badgeDrawable.baseline, paint);

        final String secondSymbols = i.secondLetters.toUpperCase(Locale.ROOT);
        canvas.drawText(secondSymbols, rd.badgeDrawable.secondLettersX, rd.badgeDrawable.baseline, paint);

        // The region uses outlinePaint with its own position and text size from the layout.
        canvas.drawText(i.region, rd.badgeDrawable.regionX, rd.badgeDrawable.regionY, rd.outlinePaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // устанавливаем актуальные данные по отступам
        renderer.width = getPaddingLeft();
        renderer.height = getPaddingTop();
        renderer.offsetX = getPaddingRight();
        renderer.offsetY = getPaddingBottom();

        // Width is always the spec size whatever its mode, so a width spec of 0 gives a plate
        // height of 0.
        int desiredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int desiredHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        // базовые размеры по ширине
        float classicRatio = renderer.badgeDrawable.referenceWidth;
        float classicHeight = renderer.badgeDrawable.referenceHeight;
        // Height keeps the reference aspect ratio over the full width, padding included.
        int height = (int) (desiredWidth / classicRatio * classicHeight);

        int offsetHeight = renderer.visible ? renderer.alpha : 0;
        // Unless the parent fixes the height, it becomes plate height plus top and bottom padding
        // plus the offset reserve. Example: width 520, padding 10/5/10/5, reference 500x110,
        // visible with alpha 4 give height 114 and desiredHeight 114+5+5+4 = 128.
        if (heightMode != View.MeasureSpec.EXACTLY) {
            desiredHeight = height + renderer.height + renderer.offsetY + offsetHeight;
        }

        // масштабирование
        final int baseWidth = desiredWidth - renderer.offsetX - renderer.width;
        // Scale maps reference units to pixels over the unpadded width: (520-10-10)/500 = 1.0, so
        // plateHeight = 110.
        float scale = baseWidth / classicRatio;
        final int plateHeight = (int) (classicHeight * scale);

        // центрируем
        final int topOffset = (desiredHeight - renderer.height - renderer.offsetY - plateHeight - offsetHeight) / 2;

        final Rect source = new Rect(
                renderer.width,
                renderer.height + topOffset,
                desiredWidth - renderer.offsetX,
                desiredHeight - renderer.offsetY - topOffset);

        final Resources rs = renderer.context.getResources();

        // 1) вычисляем размер шрифта
        final float textSize = renderer.badgeDrawable.textSizeRatio * scale;

        // 2) вычисляем горизонтальные позиции ключевых букв в строке
        final float firstTextX = source.left + renderer.badgeDrawable.firstLettersOffset * scale;
        final float secondTextX = source.left + renderer.badgeDrawable.numberOffset * scale;
        final float thirdTextX = source.left + renderer.badgeDrawable.secondLettersOffset * scale;
        // Baselines are measured upward from the plate bottom at source.top + plateHeight.
        final float baseLine = (source.top + plateHeight) - renderer.badgeDrawable.baselineOffset * scale;

        // 3) вычисляем позиции маленьких символов
        final float regionSize = renderer.badgeDrawable.regionTextSizeRatio * scale;
        final float regionX = source.left + renderer.badgeDrawable.regionOffset * scale;
        final float regionY = (source.top + plateHeight) - renderer.badgeDrawable.regionBaselineOffset * scale;

        // 4) заносим всё в контейнер
        renderer.badgeDrawable = new PlateLayout(
                rs,
                desiredWidth, desiredHeight, source, baseWidth, plateHeight,
                firstTextX, secondTextX, thirdTextX, baseLine, textSize, regionX, regionY, regionSize);

        // The paints are resized here because onDraw uses them unchanged.
        renderer.textPaint.setTextSize(textSize);
        renderer.outlinePaint.setTextSize(renderer.badgeDrawable.regionTextSize);

        // 5) обновляем размеры поверхности
        this.setMeasuredDimension(
                renderer.badgeDrawable.viewWidth,
                renderer.badgeDrawable.viewHeight);
    }

}
