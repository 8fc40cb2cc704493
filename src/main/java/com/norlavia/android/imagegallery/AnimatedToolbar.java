/*
 * A Toolbar subclass whose three constructors only pass their arguments on to the matching Toolbar
 * constructors, adding nothing else.
 */
package com.norlavia.android.imagegallery;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

class AnimatedToolbar extends Toolbar
{

	public AnimatedToolbar(Context context)
	{
		super(context);
	}

	public AnimatedToolbar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public AnimatedToolbar(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}
}
