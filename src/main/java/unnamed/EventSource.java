package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ru.mibevia.numbers.feedback.ui.FeedbackActivity;

/**
 * One class plays many unrelated roles, and the final kind field records which one. Each
 * constructor fixes kind and gives the four untyped slots their meaning for that role. The methods
 * cast the slots to the types their role expects, so calling a method meant for another kind fails
 * with ClassCastException.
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
     * Opens the feedback form about the photo, with the cause it is reported for (third is the
     * activity that launches it).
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
