/*
 * Static helpers that read typed extras from bundles and intents by fixed keys, using the
 * class-checked getters. Each returns null when the key is absent or the stored value does not
 * match the requested class, so callers must handle null and cast the Object results themselves.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.io.Serializable;
import java.util.ArrayList;

import ru.mibevia.numbers.data.core.PlateData;

public abstract class IntentBundleReader {
    public static Serializable getWebTargetType(Bundle bundle) {
        return bundle.getSerializable("web_target_type", WebTargetType.class);
    }

    public static Object getResultReceiver(Intent intent) {
        return intent.getParcelableExtra("RESULT_RECEIVER", ResultReceiver.class);
    }

    public static Object getPlateData(Bundle bundle) {
        return bundle.getParcelable("number", PlateData.class);
    }

    public static ArrayList getUris(Bundle bundle) {
        return bundle.getParcelableArrayList("uris", Uri.class);
    }

    public static Object getConfirmationIntent(Intent intent) {
        return intent.getParcelableExtra("CONFIRMATION_PENDING_INTENT", PendingIntent.class);
    }
}
