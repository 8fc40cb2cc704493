/*
 * Draws a nine-slot number plate and edits it one symbol at a time through a blinking cursor.
 * Input, deletion and taps change the MutableNumberPlateMask and cursorPosition, often pass the
 * new cursor through the CursorPositionChangeStrategy, then go through notifyMaskChanged. That
 * method re-renders the cursor overlay, tells both listeners and invalidates. onMeasure derives a
 * scale from the width and sizes the paints and layout positions, which onDraw and moveCursorToX
 * then read. The blinking flag records the wanted state, while the Blinker runs only while the
 * view is attached and the screen is on; each tick invalidates the view so the overlay is redrawn.
 */
package ru.mibevia.numbers.numberplate.editable;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import app.shared.core.plate.NumberPlateBackground;
import app.shared.core.plate.mask.MutableNumberPlateMask;
import app.shared.core.plate.mask.NumberPlateLayout;
import app.shared.core.plate.mask.NumberPlateMask;
import app.shared.core.plate.mask.NumberPlateMaskListener;
import app.shared.core.plate.mask.SavedState;
import app.shared.core.plate.mask.TextPaints;
import app.shared.core.plate.mask.cursor.Blinker;
import app.shared.core.plate.mask.cursor.CursorPositionChangeStrategy;
import app.shared.core.plate.mask.cursor.CursorPositionChangedListener;
import app.shared.core.plate.mask.cursor.DefaultCursorPositionChangeStrategy;
import app.shared.core.plate.mask.cursor.Overlay;
import app.shared.core.plate.mask.cursor.OverlayRenderer;
import common.android.kit.ui.util.Dimensions;

public class EditableNumberPlateView extends View {

  public final TextPaints textPaints;
  public final NumberPlateLayout layout;
  public final Overlay overlay;
  public final OverlayRenderer renderer;
  public final Blinker blinker;
  public final NumberPlateBackground background;
  /**
   * moveCursorToX, deleteSymbol, moveCursorToFirstSymbol and the cursor and mask setters ask this
   * strategy for the final slot, while inputSymbol and moveCursorToLastEmpty place the cursor
   * without it.
   */
  public CursorPositionChangeStrategy cursorPositionChangeStrategy = new DefaultCursorPositionChangeStrategy();
  /**
   * Slot index of the cursor, meant to be 0 to 8; setCursorPos clamps to that range, but values
   * from the strategy, moveCursorToLastEmpty or saved state are assigned as given.
   */
  public int cursorPosition;
  /**
   * Ratio of the measured width to 266dp, set in onMeasure; dimensions go through scaleDimension
   * so the plate keeps its proportions at any width.
   */
  public float scale = 1f;
  /**
   * Requested blinking state, kept apart from blinker.isRunning so blinking can be restarted on
   * attach or screen on and is saved with the instance state.
   */
  public boolean blinking;
  public NumberPlateMaskListener numberPlateMaskChangeListener;
  public CursorPositionChangedListener cursorPositionChangedListener;
  public MutableNumberPlateMask numberPlateMask = new MutableNumberPlateMask();

  public EditableNumberPlateView(Context context) {
    this(context, null);
  }

  public EditableNumberPlateView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EditableNumberPlateView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    textPaints = new TextPaints(context);
    layout = new NumberPlateLayout(textPaints);
    overlay = new Overlay(context);
    renderer = new OverlayRenderer(overlay, textPaints);
    // The Blinker only gets a callback that invalidates, so each tick leads to onDraw, which draws
    // the overlay only while the blinker runs.
    blinker = new Blinker(view -> invalidate());
    background = new NumberPlateBackground(context);
  }

  private void setCursorPos(int index) {
    // Clamps to 0..8, so -2 becomes 0 and 11 becomes 8.
    cursorPosition = Math.max(0, Math.min(8, index));
  }

  public void moveCursorToX(float x, float y) {
    // With nothing entered and no blinking, a tap parks the cursor on the first slot whatever x
    // is.
    if (numberPlateMask.isEmpty() && !blinking) {
      setCursorPos(0);
      refresh();
      return;
    }

    int selectedPosition = 0;
    // Keeps the highest slot whose layout position x is past. If positions rise, an x between
    // positions[3] and positions[4] gives 3, and an x at or before positions[0] leaves 0.
    for (int i = 0; i < 9; i++) {
      float linePos = layout.positions[i];
      if (x > linePos) {
        selectedPosition = i;
      }
    }

    selectedPosition = cursorPositionChangeStrategy.resolveCursorPosition(numberPlateMask, selectedPosition);

    setCursorPos(selectedPosition);
    refresh();
  }

  public final void refresh() {
    renderer.render(cursorPosition, numberPlateMask, layout, scale);

    if (cursorPositionChangedListener != null) {
      cursorPositionChangedListener.onCursorPositionChanged(cursorPosition);
    }
  }

  public void deleteSymbol() {
    // When the cursor sits on an empty slot, the symbol to delete is the one before it, so step
    // back first.
    if (cursorPosition > 0 && numberPlateMask.charAt(cursorPosition) == '\0') {
      cursorPosition--;
    }

    numberPlateMask.clear(cursorPosition);

    // Region symbols are shifted left to close the gap
    if (cursorPosition == 6 && numberPlateMask.isFilled(7)) {
      numberPlateMask.set(6, numberPlateMask.charAt(7));
      numberPlateMask.set(7, numberPlateMask.charAt(8));
      numberPlateMask.clear(8);
    } else if (cursorPosition == 7 && numberPlateMask.isFilled(8)) {
      numberPlateMask.set(7, numberPlateMask.charAt(8));
      numberPlateMask.clear(8);
    }

    // The cursor steps back after every delete, is clamped at 0, then resolved; deleting at slot 6
    // leaves 5 before the strategy sees it.
    cursorPosition--;
    if (cursorPosition < 0) {
      cursorPosition = 0;
    }

    cursorPosition = cursorPositionChangeStrategy.resolveCursorPosition(numberPlateMask, cursorPosition);

    notifyMaskChanged();
  }

  public final float scaleDimension(float dimen) {
    return scale * Dimensions.dpToPx(dimen);
  }

  public void stopBlinking() {
    blinking = false;
    blinker.stop();
  }

  /**
   * refresh only re-renders the overlay and reports the cursor; the invalidate at the end is what
   * redraws the symbols after a change.
   */
  public final void notifyMaskChanged() {
    refresh();

    if (numberPlateMaskChangeListener != null) {
      numberPlateMaskChangeListener.onMaskChanged(numberPlateMask);
    }

    invalidate();
  }

  public int getCursorPosition() {
    return cursorPosition;
  }

  public NumberPlateMask getNumberPlateMask() {
    return numberPlateMask;
  }

  public char getSymbolAtCursorPosition() {
    return numberPlateMask.charAt(cursorPosition);
  }

  /**
   * Only slots 0 to 7 are scanned; if none is filled, the strategy is asked about slot 8.
   */
  public void moveCursorToFirstSymbol() {
    for (int i = 0; i < 8; i++) {
      if (numberPlateMask.isFilled(i)) {
        cursorPosition = cursorPositionChangeStrategy.resolveCursorPosition(numberPlateMask, i);
        notifyMaskChanged();
        return;
      }
    }

    cursorPosition = cursorPositionChangeStrategy.resolveCursorPosition(numberPlateMask, 8);
    notifyMaskChanged();
  }

  public void moveCursorToLastEmpty() {
    // Walks back from slot 8 to slot 1 and stops at the first empty one. With slots 0 to 5 filled
    // and 6 to 8 empty, it picks 8. Slot 0 is never tested, so a full plate and a plate with only
    // slot 0 empty both end at 0.
    for (int i = 8; i > 0; i--) {
      if (!numberPlateMask.isFilled(i)) {
        cursorPosition = i;
        notifyMaskChanged();
        return;
      }
    }

    cursorPosition = 0;
    notifyMaskChanged();
  }

  public void inputSymbol(char symbol) {
    // A filled last slot leaves no room, so the symbol is dropped.
    if (cursorPosition == 8 &&
      numberPlateMask.charAt(cursorPosition) != '\0') {
      return;
    }

    int insertPosition = cursorPosition;
    // A filled cursor slot sends the symbol to the next slot: with the cursor on a filled slot 2,
    // it writes into 3 and the cursor moves there. An empty cursor slot is written in place.
    if (numberPlateMask.charAt(insertPosition) != '\0') {
      insertPosition++;
    }

    if (insertPosition > 8) {
      return;
    }

    // The mask decides whether the symbol fits the slot; a rejected symbol changes nothing and
    // fires no listener.
    if (!numberPlateMask.canInput(insertPosition, symbol)) {
      return;
    }

    numberPlateMask.set(insertPosition, symbol);

    setCursorPos(insertPosition);
    notifyMaskChanged();
  }

  public void startBlinking() {
    blinking = true;
    blinker.start();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    if (blinking) {
      blinker.start();
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    blinker.stop();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Region placeholders are hidden while slots 6 and 7 are both empty, so an untouched region
    // shows no hint.
    final boolean emptyRegion = !numberPlateMask.isFilled(6) && !numberPlateMask.isFilled(7);

    background.draw(canvas);

    // Main symbols sit 12dp, scaled, above the bottom edge; region symbols use layout.baseline
    // from layout.setup instead.
    final float baseline = getMeasuredHeight() - scaleDimension(12);

    boolean isBlinking = blinker.isRunning();
    if (isBlinking) {
      overlay.draw(canvas);
    }

    for (int i = 0; i < 9; i++) {
      char symbol = numberPlateMask.charAt(i);
      float pos = layout.positions[i];

      String symStr = String.valueOf(symbol);
      symStr = symStr.toUpperCase();

      // Slots 0, 4 and 5 hold letters, 1 to 3 digits and 6 to 8 the region. An empty slot gets a
      // placeholder glyph in the matching empty paint.
      if (i == 0 || i >= 4 && i <= 5) {
        if (symbol == '\0') {
          canvas.drawText("\u0410", pos, baseline, textPaints.letterEmptyPaint);
        } else {
          canvas.drawText(symStr, pos, baseline, textPaints.letterFilledPaint);
        }
      }

      if (i >= 1 && i <= 3) {
        if (symbol == '\0') {
          canvas.drawText("7", pos, baseline, textPaints.digitEmptyPaint);
        } else {
          canvas.drawText(symStr, pos, baseline, textPaints.digitFilledPaint);
        }
      }

      if (i >= 6) {
        if (symbol == '\0') {
          if (!emptyRegion) {
            canvas.drawText("7", pos, layout.baseline, textPaints.regionEmptyPaint);
          }
        } else {
          canvas.drawText(symStr, pos, layout.baseline, textPaints.regionFilledPaint);
        }
      }
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);

    // Example: a width of twice dpToPx(266) gives scale 2 and a height of twice dpToPx(60).
    scale = width / ((float) Dimensions.dpToPx(266));
    int height = (int) scaleDimension(60);

    background.setBounds(0, 0, width, height);

    textPaints.letterFilledPaint.setTextSize(scaleDimension(50));
    textPaints.letterEmptyPaint.setTextSize(scaleDimension(50));
    textPaints.regionFilledPaint.setTextSize(scaleDimension(36));
    textPaints.regionEmptyPaint.setTextSize(scaleDimension(36));
    textPaints.digitFilledPaint.setTextSize(scaleDimension(50));
    textPaints.digitEmptyPaint.setTextSize(scaleDimension(50));

    // layout.setup fills layout.positions and layout.baseline, which onDraw and moveCursorToX
    // read, so it has to run at each measure before those are used.
    final float startMargin = background.getInsetStart() + scaleDimension(12.5f);
    final float endMargin = background.getInsetEnd();
    layout.setup(startMargin,
      scaleDimension(1),
      endMargin,
      height,
      scaleDimension(9),
      scaleDimension(25));

    // The overlay is re-rendered because the scale and slot positions have just changed.
    refresh();

    // Both dimensions are forced to EXACTLY, so the height always follows the width whatever
    // height spec the parent passes.
    super.onMeasure(
      MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
      MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
    );
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    // Expects the Parcelable that onSaveInstanceState produced; any other type fails this cast.
    SavedState savedState = (SavedState) state;

    this.cursorPosition = savedState.getCursorPosition();
    this.numberPlateMask = savedState.getMask();

    // Going through startBlinking or stopBlinking brings the blinking flag and the Blinker back in
    // step.
    if (savedState.isBlinking()) {
      startBlinking();
    } else {
      stopBlinking();
    }

    super.onRestoreInstanceState(savedState.getSuperState());
  }

  @Override
  public Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    return new SavedState(superState, cursorPosition, numberPlateMask, blinking);
  }

  @Override
  public void onScreenStateChanged(int screenState) {
    super.onScreenStateChanged(screenState);

    switch (screenState) {
      case SCREEN_STATE_ON:
        if (blinking) {
          blinker.start();
        }
        break;
      case SCREEN_STATE_OFF:
        blinker.stop();
        break;
    }
  }

  /**
   * Unlike setCursorPos, the value is not clamped but resolved by the strategy and followed by
   * refresh.
   */
  public void setCursorPosition(int cursorPosition) {
    this.cursorPosition = cursorPositionChangeStrategy.resolveCursorPosition(numberPlateMask, cursorPosition);
    refresh();
  }

  public void setCursorPositionChangeStrategy(CursorPositionChangeStrategy cursorPositionChangeStrategy) {
    this.cursorPositionChangeStrategy = cursorPositionChangeStrategy;
    // Re-resolves the current cursor under the new strategy without calling refresh.
    setCursorPos(cursorPositionChangeStrategy.resolveCursorPosition(numberPlateMask, this.cursorPosition));
  }

  public void setCursorPositionChangedListener(CursorPositionChangedListener cursorPositionChangedListener) {
    this.cursorPositionChangedListener = cursorPositionChangedListener;
  }

  public void setNumberPlateMask(NumberPlateMask numberPlateMask) {
    // Edits go to a new MutableNumberPlateMask built from the argument, and the cursor is resolved
    // against it before the listeners are told.
    this.numberPlateMask = new MutableNumberPlateMask(numberPlateMask);
    setCursorPos(cursorPositionChangeStrategy.resolveCursorPosition(this.numberPlateMask, this.cursorPosition));
    notifyMaskChanged();
  }

  public void setNumberPlateMaskChangeListener(NumberPlateMaskListener numberPlateMaskChangeListener) {
    this.numberPlateMaskChangeListener = numberPlateMaskChangeListener;
  }
}
