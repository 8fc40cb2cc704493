/*
 * A RecyclerView grid layout that refuses every request to scroll a child rectangle into view, so
 * a child gaining focus or asking to be shown does not move the list. Both
 * requestChildRectangleOnScreen overloads return false, meaning no scroll took place. All other
 * layout behaviour comes unchanged from GridLayoutManager.
 */
package ru.mibevia.numbers.core.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class NoScrollToFocusGridLayoutManager extends GridLayoutManager {

	public NoScrollToFocusGridLayoutManager(
			final @NonNull Context context,
			final @Nullable AttributeSet attrs,
			final @AttrRes int defStyleAttr,
			final @StyleRes int defStyleRes) {
		// This is the XML-inflation constructor: the span count and orientation come from the
		// layout attributes.
		super(context, attrs, defStyleAttr, defStyleRes);
	}//NoScrollToFocusGridLayoutManager

	@Override public final boolean requestChildRectangleOnScreen(
			final @NonNull RecyclerView parent,
			final @NonNull View child,
			final @NonNull  Rect rect,
			final boolean immediate) {
		// Returning false reports that nothing was scrolled, so the child rectangle stays wherever
		// it currently is.
		return false;
	}//requestChildRectangleOnScreen

	@Override public final boolean requestChildRectangleOnScreen(
			final @NonNull RecyclerView parent,
			final @NonNull  View child,
			final @NonNull  Rect rect,
			final boolean immediate,
			final boolean focusedChildVisible) {
		// This variant also receives the focused-child flag. It must return false as well, or
		// focus-driven requests would still scroll the list.
		return false;
	}//requestChildRectangleOnScreen

	/**
	 * Builds a vertical grid with spanCount columns.
	 */
	public NoScrollToFocusGridLayoutManager(final int spanCount) {
		// GridLayoutManager reads no context here.
		super(null, spanCount);
	}//NoScrollToFocusGridLayoutManager

}//NoScrollToFocusGridLayoutManager
