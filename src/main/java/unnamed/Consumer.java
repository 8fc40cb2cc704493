package unnamed;

import android.content.Context;
import android.content.Intent;

import ru.mibevia.numbers.feedback.ui.cause.PhotoReportCausesActivity;

/**
 * The screens' intents: createDetailIntent opens the report causes of a photo (photo_extra).
 */
public final class Consumer {

    public static Intent createDetailIntent(Context context, FeedbackRequest photo) {
        Intent intent = new Intent(context, PhotoReportCausesActivity.class);
        intent.putExtra("photo_extra", photo);
        return intent;
    }
}
