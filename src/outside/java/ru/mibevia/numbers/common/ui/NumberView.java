/*
 * Draws a plate. A flag drawable fills the whole view, then the first letters, digits and second
 * letters go into the drawable's number area and the region into its region area. Text sizes scale
 * with the measured width, so the drawing keeps its proportions at any width. A click becomes a
 * callback with the current plate, which may be null.
 */
package ru.mibevia.numbers.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.norlavia.android.util.display.DisplayUtils;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.search.photo.model.carplate.PlateData;

/**
 * Кастомная View для отображения российских номеров.
 */
public class NumberView extends View {

  private final FlagDrawable flag;
  private final Paint platePaint;
  private final Paint regionPaint;

  private PlateData plate;
  private float scale = 1;

  public NumberView(Context context) {
    this(context, null);
  }

  public NumberView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NumberView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    flag = new FlagDrawable(context, androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_flag));

    platePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    platePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    platePaint.setColor(Color.BLACK);
    platePaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/RobotoMono-Medium.ttf"));
    // The region paint copies the plate paint's style, colour and typeface. setLetterSpacing
    // exists only from API 21, so older devices keep the default spacing.
    regionPaint = new Paint(platePaint);

    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      platePaint.setLetterSpacing(-0.01f);
      regionPaint.setLetterSpacing(-0.04f);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Example: a view 532dp wide gets scale 2, so the 42dp plate text is drawn at the pixel size
    // of 84dp.
    scale = DisplayUtils.pxToDp(getMeasuredWidth()) / 266.0F;
    platePaint.setTextSize(dpToPx(42));
    regionPaint.setTextSize(dpToPx(30));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    flag.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
    flag.draw(canvas);

    if (plate == null) {
      return;
    }

    float firstWidth = platePaint.measureText(plate.firstLetters().toUpperCase());
    float numberWidth = platePaint.measureText(plate.number());
    float secondWidth = platePaint.measureText(plate.secondLetters().toUpperCase());

    // The free width is split into thirds: a full space before the first letters, half a space on
    // each side of the number, and a full space left at the end. For example, a 300px area with
    // widths 60, 120 and 60 gives a space of 20, so the groups start at 20, 90 and 220 past the
    // number start and end at 280.
    float space = (flag.getNumberWidth() - firstWidth - numberWidth - secondWidth) / 3f;

    float letter1X = flag.getNumberStart() + space;
    float numberX = letter1X + firstWidth + space * 0.5f;
    float letter2X = numberX + numberWidth + space * 0.5f;
    float regionX = flag.getRegionStart() + dpToPx(8);

    // The letter groups share a baseline 15 scaled dp above the bottom, and the region sits
    // higher, 27 scaled dp above it.
    canvas.drawText(plate.firstLetters().toUpperCase(), letter1X, getHeight() - dpToPx(15), platePaint);
    canvas.drawText(plate.number(), numberX, getHeight() - dpToPx(15), platePaint);
    canvas.drawText(plate.secondLetters().toUpperCase(), letter2X, getHeight() - dpToPx(15), platePaint);
    canvas.drawText(plate.region(), regionX, getHeight() - dpToPx(27), regionPaint);
  }

  public void setOnNumberClickListener(@Nullable OnNumberClickListener numberListener) {
    // A null listener clears the click handler. Otherwise each click reports the plate held at
    // click time.
    setOnClickListener(numberListener == null ? null :
        $ -> notifyClick(numberListener, $));
  }

  private void notifyClick(OnNumberClickListener numberListener, View $) {
    numberListener.onNumberClick(getPlate());
  }

  @Deprecated
  @Override
  public void setOnClickListener(@Nullable View.OnClickListener l) {
    super.setOnClickListener(l);
  }

  public void setTextColor(int color) {
    // color is a colour resource id that is resolved here, not a colour value.
    int c = ContextCompat.getColor(getContext(), color);
    platePaint.setColor(c);
    regionPaint.setColor(c);
    invalidate();
  }

  public void setPlate(PlateData plate) {
    this.plate = plate;
    invalidate();
  }

  @Nullable
  public PlateData getPlate() {
    return plate;
  }

  private int dpToPx(float dp) {
    return (int) (scale * DisplayUtils.dpToPx(dp));
  }

  public interface OnNumberClickListener {
    void onNumberClick(@Nullable PlateData plateData);
  }
}
