package unnamed;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * The Google push system (Firebase Cloud Messaging): id "gms", its token the one FirebaseMessaging
 * gives this app.
 */
public final class GmsPushSystem implements Credentials {

    @Override
    public String getId() {
        return "gms";
    }

    @Override
    public String getToken() {
        try {
            return Tasks.await(FirebaseMessaging.getInstance().getToken());
        } catch (Exception e) {
            throw new IllegalStateException("No push token", e);
        }
    }
}
