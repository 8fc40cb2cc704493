/*
 * Draws an on-screen keypad built in code. The first row holds ten digit keys, then comes a 2 dp
 * divider, then a row of seven letter keys, then five letter keys followed by a backspace image.
 * Digit and letter TextViews are kept in two lists, so enable state, background selector and click
 * routing are applied per group, while the backspace is held separately. Enable flags and
 * visibility survive recreation through ParcelableFallback. A key background resource comes from
 * the first styled attribute at inflation or later through setKeySelector.
 */
package com.norlavia.android.grzkeyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ru.mibevia.numbers.R;
import unnamed.ClickRouter;
import unnamed.DimensionUtils;
import unnamed.KeyboardAttributes;
import unnamed.KeyboardInput;
import unnamed.OnBackspacePressedListener;
import unnamed.OnSymbolPressedListener;
import unnamed.ParcelableFallback;

public class KeyboardView extends LinearLayout implements KeyboardInput {

	public static final char[] digitKeys = new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'};

	public static final char[] cyrillicKeysA = new char[]{'\u0410', '\u0412', '\u0415', '\u041a', '\u041c', '\u041d', '\u041e'};

	public static final char[] cyrillicKeysB = new char[]{'\u0420', '\u0421', '\u0422', '\u0423', '\u0425'};

	public final ArrayList numberButtons = new ArrayList();

	/**
	 * Holds the letter keys of the second and third rows; the backspace is not in this list, so
	 * symbol listeners and enable state never reach it.
	 */
	public final ArrayList letterButtons = new ArrayList();

	public final ImageView backspaceButton;

	/**
	 * Both flags start true, so the constructor calls setAllEnabled directly; the setters skip all
	 * work when the value is unchanged.
	 */
	public boolean numbersEnabled = true;

	public boolean lettersEnabled = true;

	/**
	 * This field initializer runs after the LinearLayout super constructor, so getResources is
	 * already available. The 10 dp, converted to pixels, is used on every side of each key.
	 */
	public final int buttonPadding = DimensionUtils.dpToPx(getResources(), 10.0F);

	/**
	 * Gravity 17 centres the keys and orientation 0 lays them out horizontally; left and right
	 * share one padding value.
	 */
	public final LinearLayout createRow(float leftRightDp, float topDp, float bottomDp) {
		LinearLayout r = new LinearLayout(this.getContext());
		r.setGravity(17);
		r.setOrientation(0);
		int rowPadding = DimensionUtils.dpToPx(this.getResources(), leftRightDp);
		r.setPadding(rowPadding, DimensionUtils.dpToPx(this.getResources(), topDp), rowPadding, DimensionUtils.dpToPx(this.getResources(), bottomDp));
		return r;
	}

	/**
	 * Each key is a wrap-content TextView with weight 1, so the keys in a row split its spare
	 * width evenly. The text size of 18 uses unit 2, scaled pixels, and the colour comes from a
	 * state list so disabled keys can look different.
	 */
	public final ArrayList createButtons(char[] chars) {
		Context context = this.getContext();
		ArrayList tvs = new ArrayList();

		for (char c : chars) {
			TextView tv = new TextView(context);
			tv.setPadding(this.buttonPadding, this.buttonPadding, this.buttonPadding, this.buttonPadding);
			tv.setGravity(17);
			tv.setText(String.valueOf(c));
			tv.setTextColor(context.getResources().getColorStateList(R.color.key_text));
			tv.setTextSize(2, 18.0F);
			LayoutParams params3 = new LayoutParams(-2, -2);
			params3.weight = 1.0F;
			tv.setLayoutParams(params3);
			tvs.add(tv);
		}
		return tvs;
	}

	@Override
	public final void onRestoreInstanceState(Parcelable state) {
		// The cast throws if the state was not made by onSaveInstanceState. Flags go through the
		// setters, so buttons change only when the saved value differs from the current one.
		ParcelableFallback s = (ParcelableFallback) state;
		this.setVisibility(s.visibility);
		this.setNumbersEnabled(s.numbersEnabled);
		this.setLettersEnabled(s.lettersEnabled);
		super.onRestoreInstanceState(s.getSuperState());
	}

	@Override
	public final Parcelable onSaveInstanceState() {
		return new ParcelableFallback(super.onSaveInstanceState(), this.getVisibility(), this.numbersEnabled, this.lettersEnabled);
	}

	@Override
	public void setNumbersEnabled(boolean numbersEnabled) {
		if (this.numbersEnabled != numbersEnabled) {
			this.numbersEnabled = numbersEnabled;
			setAllEnabled(this.numberButtons, numbersEnabled);
		}
	}

	@Override
	public void setLettersEnabled(boolean lettersEnabled) {
		if (this.lettersEnabled != lettersEnabled) {
			this.lettersEnabled = lettersEnabled;
			setAllEnabled(this.letterButtons, lettersEnabled);
		}
	}

	/**
	 * A value of -1 means no selector, matching the default the constructor reads. Padding is set
	 * again after each background because a background drawable can replace a view's padding; with
	 * a selector, the backspace also gets 10 dp side padding instead of the zero it starts with.
	 */
	public void setKeySelector(int resId) {
		if (resId != -1) {
			ArrayList buttons;
			int i;
			int size;
			buttons = this.numberButtons;
			i = 0;

			for (size = buttons.size(); i < size; ++i) {
				Object item = buttons.get(i);
				TextView tv = (TextView) item;
				tv.setBackgroundResource(resId);
				int p = this.buttonPadding;
				tv.setPadding(p, p, p, p);
			}

			buttons = this.letterButtons;
			i = 0;

			for (size = buttons.size(); i < size; ++i) {
				Object item = buttons.get(i);
				TextView tv = (TextView) item;
				tv.setBackgroundResource(resId);
				int br = this.buttonPadding;
				tv.setPadding(br, br, br, br);
			}

			ImageView backspace = this.backspaceButton;
			backspace.setBackgroundResource(resId);
			int bpaddiner = this.buttonPadding;
			backspace.setPadding(bpaddiner, bpaddiner, bpaddiner, bpaddiner);
		}
	}

	@Override
	public void setOnBackspacePressedListener(OnBackspacePressedListener listener) {
		ClickRouter router = listener != null ? new ClickRouter(20, listener) : null;
		this.backspaceButton.setOnClickListener(router);
	}

	@Override
	public void setOnSymbolPressedListener(OnSymbolPressedListener listener) {
		// One router is shared by all digit and letter keys, and a null listener removes the click
		// listener from every key.
		ClickRouter router = listener != null ? new ClickRouter(21, listener) : null;
		ArrayList buttons = this.numberButtons;
		int i = 0;

		for (int size = buttons.size(); i < size; ++i) {
			Object item = buttons.get(i);
			TextView tv = (TextView) item;
			tv.setOnClickListener(router);
		}

		buttons = this.letterButtons;
		i = 0;

		for (int size = buttons.size(); i < size; ++i) {
			Object item = buttons.get(i);
			TextView tv = (TextView) item;
			tv.setOnClickListener(router);
		}
	}

	public static void addAllViews(LinearLayout layout, ArrayList views) {
		int i = 0;

		for (int size = views.size(); i < size; ++i) {
			Object view = views.get(i);
			layout.addView((TextView) view);
		}

	}

	public static void setAllEnabled(ArrayList enableViews, boolean enable) {
		int i = 0;

		for (int size = enableViews.size(); i < size; ++i) {
			Object view = enableViews.get(i);
			((TextView) view).setEnabled(enable);
		}

	}

	public KeyboardView(Context context) {
		this(context, null);
	}

	public KeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Index 0 is the first entry of KeyboardAttributes.ATTRS; it yields -1 when unset, and the
		// array is recycled as soon as the id is read.
		TypedArray a = context.obtainStyledAttributes(attrs, KeyboardAttributes.ATTRS, 0, 0);
		int selector = a.getResourceId(0, -1);
		a.recycle();
		// Orientation 1 stacks the rows vertically; the digit row below fills the width (-1) and
		// wraps its height (-2).
		this.setOrientation(1);
		this.setBackgroundColor(context.getColor(R.color.keyboard_background));
		LinearLayout r1 = this.createRow(0.0F, 8.0F, 11.0F);
		ArrayList numbers = this.createButtons(digitKeys);
		this.numberButtons.addAll(numbers);
		addAllViews(r1, numbers);
		this.addView(r1, -1, -2);
		View divider = new View(this.getContext());
		divider.setBackgroundColor(this.getContext().getColor(R.color.keyboard_divider_color));
		divider.setLayoutParams(new LayoutParams(-1, DimensionUtils.dpToPx(this.getResources(), 2.0F)));
		this.addView(divider);
		LinearLayout r2 = this.createRow(6.0F, 4.0F, 16.0F);
		ArrayList middleLetters = this.createButtons(cyrillicKeysA);
		this.letterButtons.addAll(middleLetters);
		addAllViews(r2, middleLetters);
		this.addView(r2);
		LinearLayout r3 = this.createRow(30.0F, 0.0F, 0.0F);
		ArrayList edgeLetters = this.createButtons(cyrillicKeysB);
		ImageView backspace = new ImageView(context);
		backspace.setPadding(0, this.buttonPadding, 0, this.buttonPadding);
		backspace.setImageResource(R.drawable.ic_grz_back);
		LayoutParams params = new LayoutParams(-2, -2);
		params.weight = 1.0F;
		backspace.setLayoutParams(params);
		// The final field must be set before setKeySelector runs at the end, because that method
		// styles and pads it.
		this.backspaceButton = backspace;
		this.letterButtons.addAll(edgeLetters);
		addAllViews(r3, edgeLetters);
		r3.addView(this.backspaceButton);
		this.addView(r3);
		this.setPadding(0, 0, 0, DimensionUtils.dpToPx(this.getResources(), 16.0F));
		setAllEnabled(this.numberButtons, this.numbersEnabled);
		setAllEnabled(this.letterButtons, this.lettersEnabled);
		this.setKeySelector(selector);
	}
}
