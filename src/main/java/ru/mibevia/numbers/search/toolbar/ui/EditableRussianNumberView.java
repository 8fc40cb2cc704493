/*
 * Draws an editable Russian licence plate over a flag background as four text slots (first letter,
 * digits, letters, region). Empty slots show a grey placeholder, and a vertical cursor blinks
 * while the view is in edit mode. onMeasure scales every size to the view width, places the slots
 * relative to the flag's number and region areas, and positions the cursor; drawing and cursor
 * placement both read those positions. typeCharacter, handleBackspace, handleTouch and the setters
 * change the shared PlateMaskState, move the cursor, notify the listener and redraw. A Handler
 * toggles the cursor every 500 ms while editing, attached and with the screen on.
 */
package ru.mibevia.numbers.search.toolbar.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.norlavia.android.util.display.DimensionUtils;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.common.ui.FlagDrawable;
import ru.mibevia.numbers.search.photo.model.MaskSavedState;
import ru.mibevia.numbers.search.photo.model.carplate.RussianLicencePlate;
import ru.mibevia.numbers.search.photo.model.carplate.RussianPlateMaskAdapter;
import ru.mibevia.numbers.search.photo.model.mask.PlateMaskState;
import ru.mibevia.numbers.search.photo.model.mask.RussianPlateMask;

public class EditableRussianNumberView
extends View {

    /**
     * All paints are copied from primaryPaint, so they share anti-aliasing and the monospace asset
     * typeface. The placeholder paints differ only in colour, and hintTextPaint also switches to
     * the sans-serif family. Text sizes stay unset until onMeasure, because they depend on the
     * measured width.
     */
    public EditableRussianNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        primaryPaint.setColor(Color.BLACK);

        primaryPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/RobotoMono-Medium.ttf"));

        secondaryPaint = new Paint(primaryPaint);
        tertiaryPaint = new Paint(primaryPaint);

        hintPaint = new Paint(primaryPaint);
        hintPaint.setColor(ContextCompat.getColor(context, getHintColorRes()));

        hintSecondaryPaint = new Paint(hintPaint);
        hintTertiaryPaint = new Paint(hintPaint);
        hintTextPaint = new Paint(hintPaint);
        hintTextPaint.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));

        cursorVisible = false;
        cursor = new CursorPainter(context);

        final Drawable backgroundDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_flag_2);
        flagDrawable = new FlagDrawable(context, backgroundDrawable);
    }

    public EditableRussianNumberView(Context context) {
        this(context, null);
    }

    public EditableRussianNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Scratch rectangle filled by getTextBounds in onMeasure; hintTextHeight holds its full
     * height.
     */
    private Rect textBounds = new Rect();
    private float hintTextHeight;

    /**
     * Left edges of the four slots and the raised baseline of the region slot. All are set in
     * onMeasure and stay zero until the first measure, so cursor placement before that lands at
     * the left edge.
     */
    private float firstSlotX;
    private float secondSlotX;
    private float thirdSlotX;
    private float fourthSlotX;
    private float slotBaselineY;

    private Paint primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint secondaryPaint;
    private Paint tertiaryPaint;

    private Paint hintPaint;
    private Paint hintSecondaryPaint;
    private Paint hintTertiaryPaint;
    private Paint hintTextPaint;

    private boolean shouldShowHint = true;

    private FlagDrawable flagDrawable;

    private PlateMaskState mask = new PlateMaskState();
    private CursorPainter cursor;

    /**
     * Colour resource for every placeholder paint. Subclasses may override it; it is read once, in
     * the constructor.
     */
    protected int getHintColorRes() {
        return R.color.number_placeholder_color;
    }

    /**
     * Blink phase: CursorBlinker flips it and clears it on stop, and onDraw paints the cursor only
     * while it is true.
     */
    private boolean cursorVisible;

    /**
     * Holds the cursor line geometry. Both placement methods put cursorX at the selected slot's
     * left edge plus the width of the text already in that slot. The line runs from 8 dp below the
     * top to 8 dp above the bottom, shortened to the region baseline in the region slot.
     */
    private class CursorPainter {

        private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float cursorX;
        private float cursorTop;
        private float cursorBottom;

        CursorPainter(Context context) {
            cursorPaint.setColor(ContextCompat.getColor(context, R.color.cursor_color));
            cursorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            cursorPaint.setStrokeWidth(4);
        }

        /**
         * Called after content changes and after measuring. When the selected slot has just been
         * filled and the next slot is still empty, the cursor jumps to the start of the next slot.
         * Example: first letter "a" with no digits selects x = secondSlotX rather than the
         * position after "A".
         */
        void placeCursorForEdit() {
            cursorTop = dpToPx(8);
            cursorBottom = getMeasuredHeight() - dpToPx(8);

            switch (mask.getSelectedSlot()) {
                // A selection of -1 (none) is treated like the first slot.
                case -1:
                case 0:
                    if (mask.getFirstLetter().length() == 1 && mask.getDigits().length() == 0) {
                        cursorX = secondSlotX;
                    } else
                        cursorX = firstSlotX + primaryPaint.measureText(mask.getFirstLetter().toUpperCase());
                    break;
                case 1:
                    if (mask.getDigits().length() == 3 && mask.getLetters().length() == 0) {
                        cursorX = thirdSlotX;
                    } else
                        cursorX = secondSlotX + secondaryPaint.measureText(mask.getDigits());
                    break;
                case 2:
                    if (mask.getLetters().length() == 2 && mask.getRegion().length() == 0) {
                        cursorX = fourthSlotX;
                        // The region text is smaller and drawn higher, so the cursor line stops at
                        // its baseline.
                        cursorBottom = slotBaselineY;
                    } else
                        cursorX = thirdSlotX + primaryPaint.measureText(mask.getLetters().toUpperCase());
                    break;
                case 3:
                    cursorX = fourthSlotX + tertiaryPaint.measureText(mask.getRegion());
                    cursorBottom = slotBaselineY;
                    break;
                default:
                    break;
            }
        }

        /**
         * Never jumps ahead: the cursor stays right after the existing text of the selected slot.
         * It is used after touch or moveCursorToNextEmpty changes the selection.
         */
        void placeCursorForNext() {
            cursorTop = dpToPx(8);
            cursorBottom = getMeasuredHeight() - dpToPx(8);

            switch (mask.getSelectedSlot()) {
                case -1:
                case 0:
                    cursorX = firstSlotX + primaryPaint.measureText(mask.getFirstLetter().toUpperCase());
                    break;
                case 1:
                    cursorX = secondSlotX + secondaryPaint.measureText(mask.getDigits());
                    break;
                case 2:
                    cursorX = thirdSlotX + primaryPaint.measureText(mask.getLetters().toUpperCase());
                    break;
                case 3:
                    cursorX = fourthSlotX + tertiaryPaint.measureText(mask.getRegion());
                    cursorBottom = slotBaselineY;
                    break;
                default:
                    break;
            }
        }

        void drawCursor(Canvas canvas) {
            canvas.drawLine(cursorX, cursorTop,
                    cursorX, cursorBottom,
                    this.cursorPaint);
        }
    }

    public void setRussianLicencePlate(RussianLicencePlate licencePlate) {
        RussianPlateMask russianPlateMask = licencePlate == null ? null : new RussianPlateMask(licencePlate.plateData());
        setMask(russianPlateMask);
    }

    /**
     * The mask state and editing flag are saved next to the superclass state so both survive view
     * recreation.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new MaskSavedState(superState, mask, editing);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        MaskSavedState s = (MaskSavedState) state;
        mask = s.getMaskState();
        // Restarts or stops blinking to match the restored flag. The cursor position itself is
        // recomputed on the next measure.
        setIsEditing(s.isEditing());
        super.onRestoreInstanceState(s.getSuperState());
    }

    /**
     * Later draws cover earlier ones: the flag comes first, then the cursor, placeholders and real
     * text. A placeholder is drawn only for an empty slot, so it never overlaps real text. The
     * main row sits 15 dp above the bottom and the region row 28 dp above it.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        flagDrawable.draw(canvas);

        final float baseLineY = getMeasuredHeight() - dpToPx(15);

        if (cursorVisible) {
            cursor.drawCursor(canvas);
        }

        if (shouldShowHint) {
            if (mask.isFirstLetterEmpty()) {
                canvas.drawText("A", firstSlotX, baseLineY, hintPaint);
            }
            if (mask.isDigitsEmpty()) {
                canvas.drawText("777", secondSlotX, baseLineY, hintSecondaryPaint);
            }
            if (mask.isLettersEmpty()) {
                canvas.drawText("AA", thirdSlotX, baseLineY, hintPaint);
            }
            if (mask.isRegionEmpty()) {
                canvas.drawText("777", fourthSlotX, slotBaselineY, hintTertiaryPaint);
            }
        }

        if (!mask.isFirstLetterEmpty()) {
            canvas.drawText(mask.getFirstLetter().toUpperCase(), firstSlotX, baseLineY, primaryPaint);
        }
        if (!mask.isDigitsEmpty()) {
            canvas.drawText(mask.getDigits(), secondSlotX, baseLineY, secondaryPaint);
        }
        if (!mask.isLettersEmpty()) {
            canvas.drawText(mask.getLetters().toUpperCase(), thirdSlotX, baseLineY, primaryPaint);
        }
        if (!mask.isRegionEmpty()) {
            canvas.drawText(mask.getRegion(), fourthSlotX, slotBaselineY, tertiaryPaint);
        }
    }

    private float densityScale = 1.0f;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Scales every dp and sp size by the view width relative to 266. If the width is 532dp,
        // sizes double. Until the first measure the scale is 1.
        densityScale = DimensionUtils.pxToDp(getMeasuredWidth());
        densityScale /= 266;

        flagDrawable.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());

        // Sizes pass through spToPx and so scale with densityScale, which keeps the text in
        // proportion to the flag at any width.
        primaryPaint.setTextSize(spToPx(42));
        hintPaint.setTextSize(spToPx(42));
        tertiaryPaint.setTextSize(spToPx(27));
        hintTertiaryPaint.setTextSize(spToPx(27));
        secondaryPaint.setTextSize(spToPx(42));
        hintSecondaryPaint.setTextSize(spToPx(42));
        hintTextPaint.setTextSize(spToPx(13));

        final float flagAreaWidth = flagDrawable.getNumberAreaWidth();
        final float flagAreaLeft = flagDrawable.getNumberAreaLeft();

        final float leftSafeArea = flagAreaLeft;
        final float rightSafeArea = flagDrawable.getRegionAreaLeft();
        final float slotWidth = primaryPaint.measureText("A");
        final float numbersWidth = secondaryPaint.measureText("777");
        final float lettersWidth = primaryPaint.measureText("AA");

        // The number area's width left over after the widest first letter, digits and letters is
        // split into three gaps: a full gap before the first slot and half gaps between slots.
        // Example: area 300, "A" 30, "777" 90, "AA" 60 gives spacing 40. Then secondSlotX =
        // firstSlotX + 50 and thirdSlotX = secondSlotX + 110.
        final float letterSpacing = (flagAreaWidth - slotWidth - lettersWidth - numbersWidth) / 3.0f;

        firstSlotX = leftSafeArea + letterSpacing;
        secondSlotX = firstSlotX + letterSpacing * 0.5f + slotWidth;
        thirdSlotX = secondSlotX + letterSpacing * 0.5f + numbersWidth;
        // The region slot ignores the spacing and starts 10 dp right of the flag's region area.
        fourthSlotX = rightSafeArea + dpToPx(10);

        slotBaselineY = getMeasuredHeight() - dpToPx(28);
        // The slots have just moved, so the cursor is placed again against the new positions.
        cursor.placeCursorForEdit();

        hintTextPaint.getTextBounds("\u0412\u0432\u0435\u0434\u0438\u0442\u0435 \u043d\u043e\u043c\u0435\u0440 \u0430\u0432\u0442\u043e", 0, "\u0412\u0432\u0435\u0434\u0438\u0442\u0435 \u043d\u043e\u043c\u0435\u0440 \u0430\u0432\u0442\u043e".length(), textBounds);
        // getTextBounds reports top as negative above the baseline, so -top + bottom is the full
        // height of the hint string.
        hintTextHeight = -textBounds.top + textBounds.bottom;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only creates the blinker unless editing is on; startCursorBlink starts ticking just in
        // edit mode.
        startCursorBlink();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopCursorBlink();
    }

    /**
     * Blinking pauses while the screen is off and resumes when it comes back on, subject to the
     * editing flag.
     */
    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        switch (screenState) {
            case View.SCREEN_STATE_ON:
                startCursorBlink();
                break;
            case View.SCREEN_STATE_OFF:
                stopCursorBlink();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the mask's string form.
     */
    public String getNumber() {
        return mask.toString();
    }

    /**
     * Edit mode: gates blinking and decides whether a touch on an empty plate uses slot hit
     * testing.
     */
    private boolean editing;
    private LicencePlateInput.LicencePlateChangeListener licencePlateChangeListener;

    public void typeCharacter(char character) {
        // addChar reports whether the state changed, so rejected characters cause no redraw or
        // listener call.
        if (mask.addChar(character))
            notifyMaskChanged();
    }

    public void handleBackspace() {
        if (mask.removeLastChar()) {
            notifyMaskChanged();
        }
    }

    public void setLicencePlateChangeListener(LicencePlateInput.LicencePlateChangeListener licencePlateChangeListener) {
        this.licencePlateChangeListener = licencePlateChangeListener;
    }

    /**
     * Also starts or stops the blink, so the cursor appears or vanishes with edit mode.
     */
    public void setIsEditing(boolean editing) {
        this.editing = editing;
        if (editing) startCursorBlink();
        else stopCursorBlink();
    }

    public boolean isEditing() {
        return editing;
    }

    public void setShouldShowHint(boolean shouldShowHint) {
        this.shouldShowHint = shouldShowHint;
    }

    public void setPlate(RussianLicencePlate plateData) {
        if (plateData == null) {
            setMask(null);
        } else {
            setMask(new RussianPlateMask(plateData.plateData()));
        }
    }

    public void setMask(RussianPlateMask mask) {
        if (mask == null) {
            // The state object is replaced, not mutated; null yields an empty state.
            this.mask = new PlateMaskState();
        } else {
            this.mask = new PlateMaskState(mask.plateData());
        }
        // The slot is selected before notifying, so notifyMaskChanged places the cursor against
        // the new selection before the listener runs.
        moveCursorToNextEmpty();
        notifyMaskChanged();
    }

    /**
     * Converts the live state into a RussianPlateMask through the adapter.
     */
    public RussianPlateMask getMask() {
        return RussianPlateMaskAdapter.toMask(mask);
    }

    public void moveCursorToNextEmpty() {
        if (mask.isEmpty()) {
            mask.setSelectedSlot(0);
            cursor.placeCursorForNext();
            return;
        }
        // selects the last filled slot
        int first = !mask.isDigitsEmpty()?1:0;
        // Each step falls back to the previous result, so the highest-index non-empty slot wins.
        // Example: digits and region filled, letters empty gives 1, then 1, then 3.
        int region = !mask.isLettersEmpty()?2:first;
        int second = !mask.isRegionEmpty()?3:region;
        mask.setSelectedSlot(second);
        cursor.placeCursorForNext();
    }

    /**
     * Returns false for points outside the view. On an empty plate outside edit mode, any touch
     * selects the first slot. Otherwise the last slot whose left edge lies left of x is chosen;
     * for example, x between thirdSlotX and fourthSlotX selects 2.
     */
    public boolean handleTouch(float x, float y) {
        if ((x<0) || (x>getMeasuredWidth()) || (y<0) || (y>getMeasuredHeight())) {
            return false;
        }
        if ((mask.isEmpty()) && (!editing)) {
            mask.setSelectedSlot(0);
            cursor.placeCursorForNext();
            return true;
        }
        final int firstHandle = x>secondSlotX?1:0;
        final int secondHandle = x>thirdSlotX?2:firstHandle;
        final int thirdHandle = x>fourthSlotX?3:secondHandle;
        mask.setSelectedSlot(thirdHandle);
        cursor.placeCursorForNext();
        return true;
    }

    private void notifyMaskChanged() {
        // The cursor is moved before invalidate so the redraw shows it in place. The listener
        // receives the live state object.
        cursor.placeCursorForEdit();
        if (licencePlateChangeListener != null)
            licencePlateChangeListener.onChanged(mask);
        invalidate();
    }

    private void stopCursorBlink() {
        if (cursorBlinker != null) {
            cursorBlinker.stop();
        }
        // stop() clears cursorVisible, and the redraw removes a cursor that is currently shown.
        invalidate();
    }

    private void startCursorBlink() {
        if (cursorBlinker == null) {
            cursorBlinker = new CursorBlinker();
        }
        if (editing) {
            // run() right after start() flips the cursor at once and queues the next tick.
            cursorBlinker.start();
            cursorBlinker.run();
        }
    }

    private CursorBlinker cursorBlinker;

    /**
     * Handler that re-posts itself. Each run removes any pending copy before posting, so at most
     * one tick is queued. Clearing running makes a tick that has already been dequeued end without
     * re-posting.
     */
    private class CursorBlinker extends Handler implements Runnable {

        private boolean running;

        @Override
        public void run() {
            if (!running) return;
            removeCallbacks(this);
            if (editing) {
                postDelayed(this, 500);
                cursorVisible = !cursorVisible;
                invalidate();
            }
        }

        public void stop() {
            running = false;
            cursorVisible = false;
            removeCallbacks(this);
        }

        public void start() {
            running = true;
        }
    }

    private float dpToPx(float dp) {
        // Converts through DimensionUtils and multiplies by the width-based scale, so results
        // follow the last measure.
        return DimensionUtils.dpToPx(dp) * densityScale;
    }

    private float spToPx(float sp) {
        return DimensionUtils.spToPx(sp) * densityScale;
    }
}
