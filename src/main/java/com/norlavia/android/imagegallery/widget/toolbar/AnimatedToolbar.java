/*
 * Fades the toolbar in or out with one ValueAnimator that runs from 0 to 1 over 220 ms and is
 * reused across calls. animateVisibility first makes the view visible, then replaces the
 * animator's listeners with an update listener and an end listener for the requested direction.
 * setupInsets separately installs a window-insets callback.
 */
package com.norlavia.android.imagegallery.widget.toolbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.core.view.ViewCompat;

import unnamed.InsetsCallback;
import unnamed.ToolbarFadeListener;
import unnamed.ToolbarVisibilityListener;

public class AnimatedToolbar extends MaterialToolbar {

	public static final int DEFAULT_STATE;

	public ValueAnimator animator;

	/**
	 * On first use the new animator is returned but not stored; animateVisibility stores it. A
	 * running animation is ended, not cancelled, so its old end listener still runs before the
	 * listeners are replaced.
	 */
	private final ValueAnimator getAnimator() {
		if (this.animator == null) {
			ValueAnimator created = ValueAnimator.ofFloat(0.0F, 1.0F);
			created.setDuration(220L);
			return created;
		}

		if (this.animator.isRunning()) {
			this.animator.end();
		}

		return this.animator;
	}

	public void setupInsets() {
		InsetsCallback listener = new InsetsCallback(26);
		ViewCompat.setOnApplyWindowInsetsListener(this, listener);
	}

	public AnimatedToolbar(Context context) {
		super(context);
	}

	public AnimatedToolbar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AnimatedToolbar(Context context, AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
	}

	public final void animateVisibility(boolean visible) {
		// Visibility 0 is VISIBLE, so a fade-in starts from a shown view.
		this.setVisibility(0);
		ValueAnimator animator = this.getAnimator();
		if (animator != null) {
			animator.removeAllUpdateListeners();
			animator.removeAllListeners();
			animator.addUpdateListener(new ToolbarFadeListener(this, visible));
			animator.addListener(new ToolbarVisibilityListener(this, visible, 0));
			animator.start();
		} else {
			animator = null;
		}

		this.animator = animator;
	}

	static {
		DEFAULT_STATE = 0;
	}
}
