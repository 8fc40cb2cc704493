package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ru.mibevia.numbers.feedback.ui.FeedbackActivity;

/**
 * One class plays many unrelated roles, and the final kind field records which one. Each
 * constructor fixes kind and gives the four untyped slots their meaning for that role. Kind 17 is
 * the sharebus provider's scope: ring supplier, device id store, debug flag and shared-data storage.
 * For openFeedback third is the activity that opens the feedback form. (The other roles are still
 * outside the build.)
 */
public final class EventSource {
    public Object first, second, third, fourth;
    public final int kind;

    public EventSource(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Opens the feedback form about the photo, with the cause it is reported for.
     */
    public void openFeedback(FeedbackRequest photo, ReportCause reportCause) {
        photo.getClass();
        Activity view = (Activity) third;
        Context context = view;
        context.getClass();
        Intent intent = new Intent(context, FeedbackActivity.class);

        intent.putExtra("report_cause", reportCause);
        intent.putExtra("photo_model_tag", photo);
        view.startActivity(intent);
    }
}
