/*
 * Builds an on-screen keyboard in code for entering plates: a row of ten digits, a divider, then
 * two rows holding twelve Cyrillic letters and a backspace key. Every key shares one click
 * listener, which gives haptic feedback and reports the pressed character or a backspace to the
 * OnKeyPressedListener set by the caller. The view's visibility is saved and restored with its
 * instance state through KeyboardSavedState.
 */
package ru.mibevia.numbers.search.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norlavia.android.commons.ui.DisplayUtils;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.search.photo.model.KeyboardSavedState;

public class KeyboardView extends LinearLayout implements KeyboardContract
{

	/**
	 * Null until setOnKeyPressedListener is called; until then clicks only produce haptic
	 * feedback.
	 */
	private OnKeyPressedListener keyPressListener;

	//--------------------------------------------------------------------
	// Lifecycle
	//--------------------------------------------------------------------

	public KeyboardView(Context context) {
		this(context, null);
	}


	public KeyboardView(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		// Vertical orientation stacks the rows from top to bottom in the order they are added
		// below.
		setOrientation(VERTICAL);
		setBackgroundColor(ContextCompat.getColor(context, R.color.keyboard_background_color));

		// row 1
		final LinearLayout row1 = new LinearLayout(context);
		final int row1Padding = DisplayUtils.dpToPx(14.5F);
		row1.setPadding(row1Padding, 0, row1Padding, 0);
		row1.setGravity(Gravity.CENTER);
		row1.setOrientation(HORIZONTAL);

		addKey(row1, "1");
		addKey(row1, "2");
		addKey(row1, "3");
		addKey(row1, "4");
		addKey(row1, "5");
		addKey(row1, "6");
		addKey(row1, "7");
		addKey(row1, "8");
		addKey(row1, "9");
		addKey(row1, "0");

		// The digit row is added with full width and wrapped height; row2 and row3 are added
		// without params and take the vertical LinearLayout defaults, which are also full width
		// and wrapped height.
		addView(row1, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		// divider
		final View dividerView = new View(context);
		dividerView.setBackgroundColor(ContextCompat.getColor(context, R.color.keyboard_divider_color));
		final LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(2F));
		dividerView.setLayoutParams(dividerParams);

		addView(dividerView);

		// row 2
		final LinearLayout row2 = new LinearLayout(context);
		row2.setGravity(Gravity.CENTER);
		row2.setOrientation(HORIZONTAL);

		final int row2Padding = DisplayUtils.dpToPx(6F);
		row2.setPadding(row2Padding, 0, row2Padding, 0);

		addKey(row2, Character.toString('\u0410'));  // А
		addKey(row2, Character.toString('\u0412'));  // В
		addKey(row2, Character.toString('\u0415'));  // Е
		addKey(row2, Character.toString('\u041A'));  // К
		addKey(row2, Character.toString('\u041C'));  // М
		addKey(row2, Character.toString('\u041D'));  // Н
		addKey(row2, Character.toString('\u041E'));  // О

		addView(row2);

		// row 3
		final LinearLayout row3 = new LinearLayout(context);
		row3.setGravity(Gravity.CENTER);
		row3.setOrientation(HORIZONTAL);

		final int row3Padding = DisplayUtils.dpToPx(30F);
		row3.setPadding(row3Padding, 0, row3Padding, 0);

		addKey(row3, Character.toString('\u0420'));  // Р
		addKey(row3, Character.toString('\u0421'));  // С
		addKey(row3, Character.toString('\u0422'));  // Т
		addKey(row3, Character.toString('\u0423'));  // У
		addKey(row3, Character.toString('\u0425'));  // Х

		addBackspaceKey(row3);

		addView(row3);

		setPadding(0, 0, 0, DisplayUtils.dpToPx(6F));
	}


	//--------------------------------------------------------------------
	// Platform
	//--------------------------------------------------------------------

	@Override
	protected Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		// Stores the current visibility alongside the superclass state, so a shown or hidden
		// keyboard keeps that state when the view is recreated.
		return new KeyboardSavedState(superState, getVisibility());
	}


	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// The cast assumes the state is the KeyboardSavedState produced by onSaveInstanceState;
		// visibility is applied before the superclass restores its own part.
		KeyboardSavedState savedState = (KeyboardSavedState) state;
		setVisibility(savedState.visibility());
		super.onRestoreInstanceState(savedState.getSuperState());
	}


	//--------------------------------------------------------------------
	// Dependencies
	//--------------------------------------------------------------------

	public void setOnKeyPressedListener(final OnKeyPressedListener listener) {
		keyPressListener = listener;
	}


	//--------------------------------------------------------------------
	// Private
	//--------------------------------------------------------------------

	private void addKey(LinearLayout parent, String keySymbol) {
		// Each text key holds exactly one character, which the click listener reads back with
		// charAt(0).
		final TextView key = new TextView(getContext());
		key.setGravity(Gravity.CENTER);
		key.setText(keySymbol);
		key.setTextColor(Color.WHITE);
		key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		key.setClickable(true);
		// keyClickListener is set by a field initializer, which runs right after the super
		// constructor returns, so it is already assigned when the constructor calls this method.
		key.setOnClickListener(keyClickListener);

		final int padding = DisplayUtils.dpToPx(10F);
		key.setPadding(padding, padding, padding, padding);

		final LinearLayout.LayoutParams keyParams
				= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Weight 1 with wrapped width makes the keys of a row share the row's leftover width
		// equally after each is measured at its content size.
		keyParams.weight = 1;
		key.setLayoutParams(keyParams);

		parent.addView(key);
	}


	private void addBackspaceKey(LinearLayout parent) {
		final ImageView key = new ImageView(getContext());
		key.setImageResource(R.drawable.ic_backspace);
		key.setOnClickListener(keyClickListener);

		final int padding = DisplayUtils.dpToPx(10F);
		// Unlike the text keys, the backspace icon gets no horizontal padding, only the same 10dp
		// at top and bottom.
		key.setPadding(0, padding, 0, padding);

		final LinearLayout.LayoutParams keyParams
				= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		keyParams.weight = 1;
		key.setLayoutParams(keyParams);

		parent.addView(key);
	}


	View.OnClickListener keyClickListener = new OnClickListener()
	{

		@Override
		public void onClick(View v) {
			// Feedback comes before the listener check, so taps vibrate even when no listener is
			// set.
			v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);

			if (keyPressListener == null) {
				return;
			}

			// The view type tells the keys apart: text keys send their character, and the only
			// ImageView is the backspace key.
			if (v instanceof TextView) {
				keyPressListener.onKeyPressed(((TextView) v).getText().charAt(0));

			} else if (v instanceof ImageView) {
				keyPressListener.onBackspacePressed();
			}
		}

	};
}
