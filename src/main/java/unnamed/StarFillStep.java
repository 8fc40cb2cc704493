package unnamed;

import com.norlavia.android.survey.ui.star.ui.StarView;

import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs after star `index` is filled: the next star is filled while `index` is below the rating;
 * the chosen star then bounces (when animated) and the callback is told.
 */
public final class StarFillStep implements Function0 {
    public final int index;
    public final int rating;
    public final PollBannerView view;
    public final boolean animate;
    public final LinkedList stars;
    public final RatingCallback callback;
    public final StarView starView;

    public StarFillStep(int index, int rating, PollBannerView view, boolean animate, LinkedList stars, RatingCallback callback, StarView starView) {
        this.index = index;
        this.rating = rating;
        this.view = view;
        this.animate = animate;
        this.stars = stars;
        this.callback = callback;
        this.starView = starView;
    }

    @Override
    public Object invoke() {
        if (this.index < this.rating) {
            this.view.animateStars(this.animate, this.rating, this.stars, this.callback);
        } else if (this.animate) {
            this.starView.animateFill(() -> {
                this.callback.onStarsFilled();
                return Unit.INSTANCE;
            });
        } else {
            this.callback.onStarsFilled();
        }
        return Unit.INSTANCE;
    }
}
