package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.mibevia.numbers.R;

/**
 * One action whose behaviour is picked by kind; first, second and third hold that kind's
 * arguments and are cast in invoke. (The other kinds are still in
 * src/outside/java/unnamed/ActionTask.java.) Kinds 6 and 7: the plate edit screen's toolbar shares
 * the photo's link and opens the feedback form about the photo.
 */
public final class ActionTask implements Function0 {

    public final int kind;
    public final Object third;
    public final Object first;
    public final Object second;

    /**
     * The argument order must match the casts for the chosen kind, or invoke throws
     * ClassCastException.
     */
    public ActionTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 6: {
                ScreenState2 screenAnalytics = (ScreenState2) first;
                Container share = (Container) second;
                FeedbackState record = (FeedbackState) third;
                // Logged with the current screen name. The shared text is only the photo's link.
                screenAnalytics.track("Поделиться");
                String number = record.imageUrl;
                share.launcher.launch(share.intentFactory.createShareIntent(number), 0);
                return unit;
            }
            case 7: {
                ScreenState2 screenAnalytics = (ScreenState2) first;
                FeedbackAction feedback = (FeedbackAction) second;
                FeedbackState record = (FeedbackState) third;
                // The feedback form gets the photo's id and link.
                screenAnalytics.track("Обратная связь");
                feedback.jobKey.openFeedback(new FeedbackRequest(record.id, record.imageUrl), new ReportCause(R.string.analytics_feedback_type_other));
                return unit;
            }
            default:
                throw new IllegalStateException("ActionTask kind " + kind + " is not in the build");
        }
    }
}
