package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.R;

/**
 * The rating step, in two roles. The app's: whether the user went to rate the app (then the
 * prompt is not asked again). The screen's: shows the rating prompt; "rate" marks the app's step
 * done and asks Google Play for its in-app review, or opens the app's store page where Play
 * refuses.
 */
public final class OnboardStep {
    public final SharedPreferences prefs;
    public final ScreenManager screenManager;
    public final LifecycleBoundView<RatingView> view;
    public final UserSession userSession;
    public final ContractLauncher storeLauncher;
    public final Analytics analytics;

    public OnboardStep(SharedPreferences prefs) {
        this.prefs = prefs;
        this.screenManager = null;
        this.view = null;
        this.userSession = null;
        this.storeLauncher = null;
        this.analytics = null;
    }

    public OnboardStep(ScreenManager screenManager, LifecycleBoundView<RatingView> view, UserSession userSession,
                       ContractLauncher storeLauncher, Analytics analytics) {
        this.prefs = null;
        this.screenManager = screenManager;
        this.view = view;
        this.userSession = userSession;
        this.storeLauncher = storeLauncher;
        this.analytics = analytics;
    }

    public boolean isDone() {
        return prefs.getBoolean("rating_done", false);
    }

    public void markDone() {
        prefs.edit().putBoolean("rating_done", true).apply();
    }

    public void show() {
        Dialog dialog = view.track(view.get().create(() -> {
            App.component.getRatingStep().markDone();
            Activity activity = (Activity) view.get().context;
            ReviewManager reviewManager = ReviewManagerFactory.create(activity);
            reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    reviewManager.launchReviewFlow(activity, task.getResult());
                } else {
                    storeLauncher.launch();
                }
            });
        }, () -> { }));
        dialog.show();
    }
}
