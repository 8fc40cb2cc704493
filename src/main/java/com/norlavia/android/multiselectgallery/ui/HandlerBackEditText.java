package com.norlavia.android.multiselectgallery.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;
import unnamed.OnBackListener;

/**
 * Edit text that reports the back key to a listener before the input method gets it.
 */
public class HandlerBackEditText extends AppCompatEditText {

  public OnBackListener backListener;

  public HandlerBackEditText(Context context) {
    super(context);
  }

  public HandlerBackEditText(Context context, AttributeSet attrs) {
    // default edit text style attribute
    super(context, attrs, 2130903559);
  }

  public HandlerBackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Back is consumed here only when a listener is set; otherwise the normal pre-IME handling runs,
   * which may close the keyboard.
   */
  @Override public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && backListener != null) {
      if (event.getAction() == KeyEvent.ACTION_UP) {
        backListener.onBack();
      }
      return true;
    }
    return super.onKeyPreIme(keyCode, event);
  }

  public void setOnBackListener(OnBackListener onBackListener) {
    this.backListener = onBackListener;
  }
}
