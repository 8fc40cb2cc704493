package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Draws a divider drawable after the items of a {@link RecyclerView}. Orientation 1 draws horizontal
 * lines below the items, any other value draws vertical lines to their right.
 */
public final class DividerItemDecoration extends ItemDecoration {

	public final Drawable divider;
	public final Rect bounds = new Rect();

	public int orientation;

	public final ArrayList excludedTypes;

	/**
	 * @param divider drawable to use as divider.
	 */
	public DividerItemDecoration(Drawable divider) {
		this.divider = divider;
		orientation = 1;
		excludedTypes = new ArrayList();
	}

	/**
	 * Reserves the divider's intrinsic height below each item, or its intrinsic width to the
	 * item's right.
	 */
	@Override
	public void a(Rect rect, View view) {
		if (orientation == 1) {
			rect.set(0, 0, 0, divider.getIntrinsicHeight());
		} else {
			rect.set(0, 0, divider.getIntrinsicWidth(), 0);
		}
	}

	@Override
	public void b(Canvas canvas, RecyclerView view) {
		if (view.getLayoutManager() == null) {
			return;
		}
		if (orientation == 1) {
			canvas.save();
			int left;
			int right;
			// With clipToPadding, drawing is clipped to the padded area and dividers span only the
			// inner width; otherwise they span the full view.
			if (view.getClipToPadding()) {
				left = view.getPaddingLeft();
				right = view.getWidth() - view.getPaddingRight();
				canvas.clipRect(left, view.getPaddingTop(), right, view.getHeight() - view.getPaddingBottom());
			} else {
				left = 0;
				right = view.getWidth();
			}

			final int childCount = view.getChildCount();
			RecyclerAdapter adapter = (RecyclerAdapter) view.getAdapter();
			for (int i = 0; i < childCount; i++) {
				final View child = view.getChildAt(i);
				final ViewHolder holder = RecyclerView.L(child);
				// -1 marks a child with no attached holder, which shouldDrawDivider rejects.
				int position = -1;
				if (holder != null) {
					RecyclerView q = holder.q;
					if (q != null) {
						position = q.J(holder);
					}
				}
				if (shouldDrawDivider(adapter, position)) {
					RecyclerView.M(bounds, child);
					// Translation is added so the divider follows animating items; e.g. bottom
					// 200, translationY 10.4 and height 2 give bounds 208 to 210.
					final int bottom = bounds.bottom + Math.round(child.getTranslationY());
					final int top = bottom - divider.getIntrinsicHeight();
					divider.setBounds(left, top, right, bottom);
					divider.draw(canvas);
				}
			}
			// Restores the state saved before the clip, so the clip does not leak into later
			// drawing.
			canvas.restore();
		} else {
			canvas.save();
			int top;
			int bottom;
			if (view.getClipToPadding()) {
				top = view.getPaddingTop();
				bottom = view.getHeight() - view.getPaddingBottom();
				canvas.clipRect(view.getPaddingLeft(), top, view.getWidth() - view.getPaddingRight(), bottom);
			} else {
				top = 0;
				bottom = view.getHeight();
			}

			final int childCount = view.getChildCount();
			RecyclerAdapter adapter = (RecyclerAdapter) view.getAdapter();
			for (int i = 0; i < childCount; i++) {
				final View child = view.getChildAt(i);
				final ViewHolder holder = RecyclerView.L(child);
				int position = -1;
				if (holder != null) {
					RecyclerView q = holder.q;
					if (q != null) {
						position = q.J(holder);
					}
				}
				if (shouldDrawDivider(adapter, position)) {
					view.getLayoutManager().y(bounds, child);
					final int right = bounds.right + Math.round(child.getTranslationX());
					final int left = right - divider.getIntrinsicWidth();
					divider.setBounds(left, top, right, bottom);
					divider.draw(canvas);
				}
			}
			canvas.restore();
		}
	}

	/**
	 * Determines whether to draw a divider for the item, depending on the class of the item.
	 * <p>
	 * This method returns {@code false} for a negative position.
	 *
	 * @param adapter  the adapter holding the items
	 * @param position position to query
	 * @return {@code true} if a divider should be drawn after the item at position
	 */
	public final boolean shouldDrawDivider(RecyclerAdapter adapter, int position) {
		if (position < 0) {
			return false;
		}
		ArrayList arrayList = excludedTypes;
		if (arrayList.isEmpty()) {
			return true;
		}
		// With an empty list every item gets a divider; otherwise only items whose class is in the
		// list do.
		return arrayList.contains(adapter.items.getItem(position).getClass());
	}
}
