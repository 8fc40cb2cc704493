/*
 * An AnimatedToolbar that also implements ToolbarCompat, forwarding refreshCompat straight to the
 * interface's default method.
 */
package com.norlavia.android.imagegallery.widget.toolbar;

import animatedtoolbar.ToolbarCompat;

import android.content.Context;
import android.util.AttributeSet;

public class InScreenCompatAnimatedToolbar extends AnimatedToolbar implements ToolbarCompat {

  public InScreenCompatAnimatedToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void refreshCompat() {
    // uses the ToolbarCompat default implementation
    ToolbarCompat.super.refreshCompat();
  }
}
