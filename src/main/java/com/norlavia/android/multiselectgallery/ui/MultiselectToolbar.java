package com.norlavia.android.multiselectgallery.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.Toolbar;

import com.norlavia.android.imagegallery.widget.toolbar.AnimatedToolbar;

import androidx.core.view.ViewCompat;

import unnamed.ToolbarInsetsListener;

public class MultiselectToolbar extends AnimatedToolbar {

  public static final int DEFAULT_NAV_INSET = 0;

  public MultiselectToolbar(Context context) {
    super(context);
  }

  public MultiselectToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MultiselectToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Returns 0 when the platform defines no navigation_bar_height dimension, as getIdentifier then
   * returns 0.
   */
  public static int getNavigationBarHeight(Toolbar toolbar) {
    Resources resources = toolbar.getResources();
    int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
    if (resourceId > 0) {
      return resources.getDimensionPixelSize(resourceId);
    }
    return 0;
  }

  /**
   * The extra inset is only non-zero in landscape on devices with neither a permanent menu key nor
   * a hardware back key.
   */
  @Override public final void setupInsets() {
    super.setupInsets();
    int orientation = getResources().getConfiguration().orientation;

    boolean hasPermanentMenuKey = ViewConfiguration.get(getContext()).hasPermanentMenuKey();
    boolean deviceHasKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

    // In landscape without hardware keys the navigation bar takes part of the width
    int changeNavBarHeight =
        (orientation == Configuration.ORIENTATION_LANDSCAPE && !hasPermanentMenuKey && !deviceHasKey)
            ? getNavigationBarHeight(this)
            : DEFAULT_NAV_INSET;

    // Orientation and inset are captured now, so setupInsets must run again after a configuration
    // change to pick up new values.
    ToolbarInsetsListener insetsListener = new ToolbarInsetsListener(this, orientation, changeNavBarHeight);
    ViewCompat.setOnApplyWindowInsetsListener(this, insetsListener);
  }
}
