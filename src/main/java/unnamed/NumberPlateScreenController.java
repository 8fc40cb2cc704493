package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.numberplate.NumberPlateView;

/**
 * Shares three untyped slots between several small features; each constructor decides what they
 * hold. Here: the detail screen's stack of plates, and the activity its source line's copy action
 * belongs to (the other features are still outside the build).
 */
public final class NumberPlateScreenController {
	public Object container;
	public Object state;
	public Object holder;

	/**
	 * Views and the plate list are cleared together so they stay in step. The height returns to
	 * the collapsed 80dp.
	 */
	public void resetPlates() {
		FrameLayout numberPlateBackground = (FrameLayout) container;
		numberPlateBackground.removeAllViews();
		((ArrayList) state).clear();

		ViewGroup.LayoutParams params = numberPlateBackground.getLayoutParams();
		params.height = DimensionUtils.dpToPx(numberPlateBackground.getResources(), 80);
		numberPlateBackground.setLayoutParams(params);
	}

	/**
	 * Builds a 266x60dp plate centred horizontally. The caller must add it to the container.
	 */
	public NumberPlateView createPlateView() {
		FrameLayout numberPlateBackground = (FrameLayout) container;
		NumberPlateView numberPlateView = new NumberPlateView(numberPlateBackground.getContext());

		numberPlateView.setNumberPlateClickListener(new ViewActionDispatcher(10, this));

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				DimensionUtils.dpToPx(numberPlateBackground.getResources(), 266),
				DimensionUtils.dpToPx(numberPlateBackground.getResources(), 60));
		params.gravity = Gravity.CENTER_HORIZONTAL;
		numberPlateView.setLayoutParams(params);

		return numberPlateView;
	}

	public void showPlates(List<PlateData> numberPlates) {
		ArrayList<NumberPlateView> numberPlateViews = (ArrayList<NumberPlateView>) state;
		// Reset comes first because plates are added to both the layout and the list below.
		resetPlates();

		FrameLayout numberPlateBackground = (FrameLayout) container;
		numberPlateBackground.setVisibility(View.VISIBLE);
		// Iterates from last to first so index 0 is added last and drawn on top. Null entries are
		// skipped.
		for (int i = numberPlates.size() - 1; i >= 0; --i) {
			if (numberPlates.get(i) != null) {
				NumberPlateView numberPlateView = createPlateView();
				int elevation = DimensionUtils.dpToPx(numberPlateBackground.getResources(), 5);
				// Offsets are 0, 5dp, then 10dp for every plate from the third on. The index
				// counts skipped nulls.
				numberPlateView.setTranslationY(Math.min(i, 2) * elevation);
				numberPlateBackground.addView(numberPlateView);

				PlateData fields = numberPlates.get(i);
				PlateKey data = new PlateKey(
						fields.firstLetters(),
						fields.number(),
						fields.secondLetters(),
						fields.region());
				numberPlateView.setNumberPlateData(data);
				// Inserting at 0 keeps the list in input order, without the nulls.
				numberPlateViews.add(0, numberPlateView);
			}
		}

		// An empty input shows one empty plate. A non-empty input of only nulls shows none.
		if (numberPlates.isEmpty()) {
			NumberPlateView numberPlateView = createPlateView();
			numberPlateView.setNumberPlateData(null);
			numberPlateBackground.addView(numberPlateView);
			numberPlateViews.add(numberPlateView);
		}
	}

	/**
	 * Height is 80dp plus 64dp times a for each plate after the first. For example, 3 plates at a
	 * = 0.5 give 80 + 64 = 144dp.
	 */
	public void expandPlates(float a) {
		FrameLayout suggestions = (FrameLayout) container;
		ViewGroup.LayoutParams suggestionsLayoutParams = suggestions.getLayoutParams();
		int defaultHeight = DimensionUtils.dpToPx(suggestions.getResources(), 80);
		List numberPlateViews = (List) state;
		suggestionsLayoutParams.height = DimensionUtils.dpToPx(suggestions.getResources(), (numberPlateViews.size() - 1) * 64 * a) + defaultHeight;
		suggestions.setLayoutParams(suggestionsLayoutParams);

		// Plate 0 is never moved. Each other plate takes the larger of its stacked offset and
		// 64dp·i·a; for example, i = 2 at a = 0.5 gives max(10dp, 64dp) = 64dp.
		for (int i = numberPlateViews.size() - 1; i > 0; i--) {
			View numberPlateView = (View) numberPlateViews.get(i);
			int elevation = DimensionUtils.dpToPx(suggestions.getResources(), 5);
			int smaller = Math.min(i, 2) * elevation;
			int bigger = DimensionUtils.dpToPx(suggestions.getResources(), 64 * i * a);
			numberPlateView.setTranslationY(Math.max(smaller, bigger));
		}
	}

	public NumberPlateScreenController(FrameLayout plateContainer, Object factory) {
		holder = factory;
		container = plateContainer;
		plateContainer.setClickable(true);
		// The list must exist before resetPlates, which clears it.
		state = new ArrayList<NumberPlateView>();
		resetPlates();
	}

	public NumberPlateScreenController(HostActivity activity, Object launcher, ConsumerState callback) {
		Objects.requireNonNull(callback);
		container = activity;
		state = launcher;
		holder = callback;
	}
}
