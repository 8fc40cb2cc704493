/*
 * Persists and restores a push registration (token, push system, identity and channels) in
 * SharedPreferences. save writes every key through one editor and commits it. load rebuilds a
 * PushRegistrationData only when all the keys it needs are present, and otherwise returns null.
 * All three public methods synchronize on the instance, so calls through one instance run one at a
 * time.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;
import java.util.Set;

/**
 * The shared_data_storage preferences, and the push registration kept in push_client_prefs.
 */
public final class SessionStorage {

    public final SharedPreferences prefs;

    public SessionStorage(SharedPreferences sharedPreferences) {
        prefs = sharedPreferences;
    }

    /**
     * Opens the private shared_data_storage file from the given context; the other constructor
     * takes any prefs instance as it is.
     */
    public SessionStorage(Context context) {
        context.getClass();
        SharedPreferences sharedPreferences = context.getSharedPreferences("shared_data_storage", Context.MODE_PRIVATE);
        sharedPreferences.getClass();
        prefs = sharedPreferences;
    }

    public synchronized void clear() {
        prefs.edit().clear().commit();
    }

    /**
     * Returns null as soon as a required key is missing. For example, auth_provider CMT with no
     * auth_token stops at the identityId check, while ANON needs no auth_token.
     */
    public synchronized PushRegistrationData load() {
        String token = prefs.getString("token", null);
        String systemId = prefs.getString("system_id", null);
        // An absent flag reads as false rather than making the record invalid.
        boolean isDev = prefs.getBoolean("system_is_dev", false);
        if (token == null || systemId == null) {
            return null;
        }
        PushToken tokenInfo = new PushToken(token, new PushSystemId(systemId, isDev));
        String identityType = prefs.getString("auth_provider", null);
        String identityId = prefs.getString("auth_token", null);
        String ring = prefs.getString("ring", null);
        String deviceId = prefs.getString("device_id", null);
        Set<String> channels = prefs.getStringSet("channels", null);

        if (identityType == null || ring == null || channels == null || deviceId == null) {
            return null;
        }
        if (!identityType.equals("ANON") && identityId == null) {
            return null;
        }
        UserIdentity identity;
        switch (identityType) {
            case "ANON":
                identity = new AnonIdentity(ring, deviceId);
                break;
            case "BAZA_OAUTH":
                identity = new BazaOauthIdentity(Objects.requireNonNull(identityId), ring, deviceId);
                break;
            case "CMT":
                identity = new CmtIdentity(Objects.requireNonNull(identityId), ring, deviceId);
                break;
            case "BAZA":
                // Yields -1 when norlavia_id was never stored, and save never writes it.
                int norlaviaId = prefs.getInt("norlavia_id", -1);
                identity = new BazaIdentity(norlaviaId, Objects.requireNonNull(identityId), ring, deviceId);
                break;
            // An auth_provider value outside the four handled cases also yields null.
            default:
                return null;
        }
        return new PushRegistrationData(identity, tokenInfo, channels);
    }

    /**
     * Only anonymous identities can be written. Their provider and authToken are cast to String,
     * and commit writes synchronously before the method returns.
     */
    public synchronized void save(AnonIdentity identity, PushToken tokenInfo, Set channels) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.getClass();
        editor.putString("token", tokenInfo.token)
                .putString("system_id", tokenInfo.system.id)
                .putBoolean("system_is_dev", tokenInfo.system.isDev)
                .putString("auth_provider", (String) identity.provider)
                .putString("auth_token", (String) identity.authToken)
                .putString("ring", identity.ring)
                .putString("device_id", identity.deviceId)
                .putStringSet("channels", channels);
        editor.commit();
    }
}
