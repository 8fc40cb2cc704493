package unnamed;

import com.norlavia.android.pushclient.migration.MigrationException;
import com.norlavia.android.pushclient.migration.v1.NorlaviaUnregisterMethod;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields are untyped, and what they hold depends on which constructor filled them. Each method
 * casts them to the types it needs, so a method only works on an instance built for it.
 */
public final class NpsSurveyManager {
    public Object appContext;
    public Object settings;
    public Object clockSource;
    public Object eventLog;
    public Object frameMap;
    public Object listener;
    public Object store;

    public NpsSurveyManager() {
    }

    /**
     * Returns silently when there are no credentials or no device id. Throws MigrationException
     * unless the result is exactly "ok", and JSONException when the body is not an object holding
     * "result".
     */
    public void unregisterOldToken(String token, String reason, boolean flag) throws MigrationException, JSONException {
        AppHelper appHelper = (AppHelper) this.store;
        AnonIdentity identity = appHelper.createCredentials();
        if (identity != null) {
            String deviceId = identity.deviceId;
            if (deviceId != null) {
                appHelper.createCredentials();
                NorlaviaUnregisterMethod norlaviaUnregisterMethod = new NorlaviaUnregisterMethod(null, deviceId, token, reason, flag);
                AppController appController = (AppController) this.settings;
                appController.getClass();
                HttpResult response = AppController.execute(appController, norlaviaUnregisterMethod);
                if (!Objects2.equal(new JSONObject(response.body).getString("result"), "ok")) {
                    throw new MigrationException("failed to unregister old token ".concat(token));
                }
            }
        }
    }
}
