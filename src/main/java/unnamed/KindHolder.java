package unnamed;

import android.app.Activity;
import android.content.Context;

import ru.mibevia.numbers.data.core.PlateData;

/**
 * The meaning of first and second depends on kind, which only the constructor sets. Here: the
 * plain pair of the (first, kind, second) constructor, e.g. kind 6, the VIN section's content and
 * its intro views. Or, from the no-argument constructor, the upload screen's handled flag: set when
 * a result closes the screen (result codes 1341 and 1339), after which the upload observer no longer
 * follows the upload. openReport: the search screen's report opener over its activity (first).
 * (The other roles are still outside the build.)
 */
public final class KindHolder {
    public final int kind;
    public Object first;
    public Object second;
    public boolean handled;

    public KindHolder() {
        this.kind = 0;
    }

    public KindHolder(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The search screen's full-report banner: opens the plate's report page, the purchase page, from
     * the search. first is the activity that launches it.
     */
    public void openReport(PlateData data) {
        Activity host = (Activity) first;
        Context context = host;
        String plate = data.plateData();
        host.startActivity(
                WebIntentFactory.create(
                        context,
                        "https://reports.example/report/" + plate + "/",
                        PhotoSource.FROM_SEARCH
                )
        );
    }
}
