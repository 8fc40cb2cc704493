package drom.licenseplate.editable.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import unnamed.CharRow;
import unnamed.DimensionUtils;
import unnamed.ReadableSource;
import unnamed.ToggleDrawable;

/**
 * Edits a nine-slot plate mask (CharRow) at a cursor: slots 0 and 4–5 hold letters, slots 1–3
 * digits and slots 6–8 the region. Keys go in through inputSymbol and deleteSymbol; the cursor
 * strategy (a ReadableSource such as PlateActionHelper) decides where a wanted cursor position
 * lands.
 */
public class EditableRegistrationNumberView extends View {

  public interface OnCursorPositionChangedListener {
    void onCursorPositionChanged(int cursorPosition);
  }

  public interface OnMaskChangedListener {
    void onMaskChanged(CharRow mask);
  }

  public final ToggleDrawable background;
  public final Paint letterPaint;
  public final Paint digitPaint;
  public final Paint regionPaint;
  public final Paint letterHintPaint;
  public final Paint digitHintPaint;
  public final Paint regionHintPaint;
  public final Paint cursorPaint;
  /**
   * Left x of each slot's text, set in onMeasure.
   */
  public final float[] positions = new float[9];
  public float regionBaseline;
  public float scale = 1f;

  public CharRow mask = new CharRow();
  public int cursorPosition;
  /**
   * Without a strategy the wanted position is taken as it is.
   */
  public ReadableSource cursorPositionChangeStrategy = (row, index) -> index;
  public OnCursorPositionChangedListener cursorPositionChangedListener;
  public OnMaskChangedListener maskChangedListener;

  public boolean blinking;
  public boolean cursorVisible;

  /**
   * Flips the cursor every 500 ms while blinking. Running it directly flips at once and schedules
   * the next flip; removing callbacks first keeps a direct run from adding a second schedule.
   */
  public final Runnable blinkTask = new Runnable() {
    @Override
    public void run() {
      removeCallbacks(this);
      if (blinking) {
        cursorVisible = !cursorVisible;
        invalidate();
        postDelayed(this, 500);
      }
    }
  };

  public EditableRegistrationNumberView(Context context) {
    this(context, null);
  }

  public EditableRegistrationNumberView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EditableRegistrationNumberView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    background = new ToggleDrawable(context, 0);

    letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    letterPaint.setColor(Color.BLACK);
    letterPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Nomerogram 1.1 Cyr.ttf"));
    digitPaint = new Paint(letterPaint);
    regionPaint = new Paint(letterPaint);
    letterHintPaint = new Paint(letterPaint);
    letterHintPaint.setColor(0xFFBDBDBD);
    digitHintPaint = new Paint(letterHintPaint);
    regionHintPaint = new Paint(letterHintPaint);

    cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    cursorPaint.setColor(Color.BLACK);
    cursorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
  }

  public final float scaleDimension(float dimen) {
    return scale * DimensionUtils.dpToPx(getResources(), 1) * dimen;
  }

  public CharRow getRegistrationNumberMask() {
    return mask;
  }

  /**
   * Later edits go to a copy of the given mask. The cursor is re-resolved for the new mask.
   */
  public void setRegistrationNumberMask(CharRow registrationNumberMask) {
    this.mask = new CharRow(registrationNumberMask);
    setCursorPos(cursorPositionChangeStrategy.read(this.mask, this.cursorPosition));
    notifyMaskChanged();
  }

  public int getCursorPosition() {
    return cursorPosition;
  }

  /** Puts the cursor on a slot, as a restored screen asks. */
  public void setCursorPosition(int index) {
    setCursorPos(cursorPositionChangeStrategy.read(mask, index));
    refresh();
  }

  public void setCursorPositionChangeStrategy(ReadableSource cursorPositionChangeStrategy) {
    this.cursorPositionChangeStrategy = cursorPositionChangeStrategy;
    // Re-resolves the current cursor under the new strategy, without notification.
    setCursorPos(cursorPositionChangeStrategy.read(mask, this.cursorPosition));
  }

  public void setCursorPositionChangedListener(OnCursorPositionChangedListener cursorPositionChangedListener) {
    this.cursorPositionChangedListener = cursorPositionChangedListener;
  }

  public void setMaskChangedListener(OnMaskChangedListener maskChangedListener) {
    this.maskChangedListener = maskChangedListener;
  }

  private void setCursorPos(int index) {
    // Clamps to slots 0..8.
    cursorPosition = Math.max(0, Math.min(8, index));
  }

  /**
   * Puts the cursor on the slot under x. With an empty mask and no blinking cursor any touch lands
   * on slot 0.
   */
  public void handleTouchAt(float x) {
    if (mask.isBlank() && !blinking) {
      setCursorPos(0);
      refresh();
      return;
    }
    int selectedPosition = 0;
    // Keeps the highest slot whose position lies left of x.
    for (int i = 0; i < 9; i++) {
      if (x > positions[i]) {
        selectedPosition = i;
      }
    }
    setCursorPos(cursorPositionChangeStrategy.read(mask, selectedPosition));
    refresh();
  }

  /**
   * A symbol the slot does not take (a digit in a letter slot, an uppercase or Latin letter) is
   * refused without notification. A filled slot under the cursor sends the symbol to the next slot.
   */
  public void inputSymbol(char symbol) {
    if (cursorPosition == 8 && !mask.isEmptyAt(8)) {
      return;
    }
    int insertPosition = cursorPosition;
    if (!mask.isEmptyAt(insertPosition)) {
      insertPosition++;
    }
    if (insertPosition > 8 || !mask.setIfValid(symbol, insertPosition)) {
      return;
    }
    setCursorPos(insertPosition);
    notifyMaskChanged();
  }

  public void deleteSymbol() {
    // On an empty slot, backspace acts on the slot before it.
    if (cursorPosition > 0 && mask.isEmptyAt(cursorPosition)) {
      cursorPosition--;
    }
    mask.setIfValid('\0', cursorPosition);

    // Region symbols are shifted left to close the gap.
    if (cursorPosition == 6 && !mask.isEmptyAt(7)) {
      mask.setIfValid(mask.charAt(7), 6);
      mask.setIfValid(mask.charAt(8), 7);
      mask.setIfValid('\0', 8);
    } else if (cursorPosition == 7 && !mask.isEmptyAt(8)) {
      mask.setIfValid(mask.charAt(8), 7);
      mask.setIfValid('\0', 8);
    }

    // The cursor stands after the last symbol left, so it steps back once more.
    setCursorPos(cursorPositionChangeStrategy.read(mask, cursorPosition - 1));
    notifyMaskChanged();
  }

  /**
   * Reports the cursor on every call, whether or not it changed.
   */
  public final void refresh() {
    if (cursorPositionChangedListener != null) {
      cursorPositionChangedListener.onCursorPositionChanged(cursorPosition);
    }
    invalidate();
  }

  public final void notifyMaskChanged() {
    refresh();
    if (maskChangedListener != null) {
      maskChangedListener.onMaskChanged(mask);
    }
  }

  public void startBlinking() {
    blinking = true;
    blinkTask.run();
  }

  public void stopBlinking() {
    blinking = false;
    cursorVisible = false;
    removeCallbacks(blinkTask);
    invalidate();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Detaching stops the flips but keeps the flag, so reattaching resumes blinking.
    if (blinking) {
      blinkTask.run();
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    removeCallbacks(blinkTask);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    // The plate drawable is laid out for a 266dp wide plate; everything scales with the width.
    scale = width / (DimensionUtils.dpToPx(getResources(), 1) * 266f);
    int height = (int) scaleDimension(60);
    background.setBounds(0, 0, width, height);

    letterPaint.setTextSize(scaleDimension(36));
    letterHintPaint.setTextSize(scaleDimension(36));
    digitPaint.setTextSize(scaleDimension(36));
    digitHintPaint.setTextSize(scaleDimension(36));
    regionPaint.setTextSize(scaleDimension(28));
    regionHintPaint.setTextSize(scaleDimension(28));
    cursorPaint.setStrokeWidth(scaleDimension(2));

    // Main field: after the 5dp frame and a 12.5dp margin, one slot after another with 1dp
    // between them. Region: from the region block's left edge (186dp) plus 9dp.
    // Measured on the widest letter (М) and digit (0), so no symbol runs into the next slot.
    float letterWidth = letterPaint.measureText("\u041c");
    float digitWidth = digitPaint.measureText("0");
    float regionWidth = regionPaint.measureText("0");
    positions[0] = scaleDimension(5 + 12.5f);
    for (int i = 1; i < 6; i++) {
      boolean previousIsLetter = i - 1 == 0 || i - 1 == 4;
      positions[i] = positions[i - 1] + (previousIsLetter ? letterWidth : digitWidth) + scaleDimension(1);
    }
    positions[6] = scaleDimension(186 + 9);
    positions[7] = positions[6] + regionWidth + scaleDimension(1);
    positions[8] = positions[7] + regionWidth + scaleDimension(1);
    regionBaseline = height - scaleDimension(25);

    super.onMeasure(
      MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
      MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
    );
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    background.draw(canvas);

    // While slots 6 and 7 are both empty, no region placeholders are drawn.
    final boolean emptyRegion = mask.isEmptyAt(6) && mask.isEmptyAt(7);
    // Letters and digits sit 12dp (scaled) above the bottom.
    final float baseline = getMeasuredHeight() - scaleDimension(12);

    for (int i = 0; i < 9; i++) {
      char symbol = mask.charAt(i);
      float pos = positions[i];
      String symStr = String.valueOf(symbol).toUpperCase();
      if (i == 0 || i == 4 || i == 5) {
        if (symbol == '\0') {
          canvas.drawText("\u0410", pos, baseline, letterHintPaint);
        } else {
          canvas.drawText(symStr, pos, baseline, letterPaint);
        }
      } else if (i <= 3) {
        if (symbol == '\0') {
          canvas.drawText("7", pos, baseline, digitHintPaint);
        } else {
          canvas.drawText(symStr, pos, baseline, digitPaint);
        }
      } else if (symbol == '\0') {
        if (!emptyRegion) {
          canvas.drawText("7", pos, regionBaseline, regionHintPaint);
        }
      } else {
        canvas.drawText(symStr, pos, regionBaseline, regionPaint);
      }
    }

    if (blinking && cursorVisible) {
      // The cursor stands after the symbol of a filled slot and before an empty one.
      float x = positions[cursorPosition];
      if (!mask.isEmptyAt(cursorPosition)) {
        Paint paint = cursorPosition >= 6 ? regionPaint : cursorPosition == 0 || cursorPosition >= 4 ? letterPaint : digitPaint;
        x += paint.measureText(String.valueOf(mask.charAt(cursorPosition)).toUpperCase());
      }
      canvas.drawLine(x, scaleDimension(8), x, getMeasuredHeight() - scaleDimension(8), cursorPaint);
    }
  }
}
