package unnamed;

import android.content.SharedPreferences;

import org.json.JSONException;

/**
 * The remote settings: fetch asks the server (GrowthbookMethod) and replaces the stored values.
 */
public final class RemoteSettings {
    public final AppController apiClient;
    public final SharedPreferences initPreferences;
    /** The "firstInitTime" preference, sent with every request. */
    public final MultiTypeDelegate prefsHolder;
    public final RemoteFlags remoteFlags;

    public RemoteSettings(AppController apiClient, SharedPreferences preferences, SharedPreferences initPreferences) {
        this.apiClient = apiClient;
        this.initPreferences = initPreferences;
        this.prefsHolder = new MultiTypeDelegate(initPreferences);
        this.remoteFlags = new RemoteFlags(preferences);
    }

    public RemoteFlags getRemoteFlags() {
        return remoteFlags;
    }

    public RemoteFlags getFeatureFlags() {
        return remoteFlags;
    }

    /**
     * Replaces the whole stored config with what the server returns (AppHelper's Growthbook role).
     */
    public void fetch() throws JSONException {
        new AppHelper(this, remoteFlags).fetchGrowthbookValues();
    }
}
