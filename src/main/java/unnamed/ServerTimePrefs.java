/*
 * Reads server-time values from SharedPreferences through LoadingHolder. The keys are a Long
 * offset, send time, receive time and parsed server time, plus the original server time as a
 * String. Each holder is created and loaded once in the constructor. The offset's loaded value is
 * wrapped in a CompositeDelegate and kept as offsetHolder.
 */
package unnamed;

import android.content.SharedPreferences;

public final class ServerTimePrefs {
    public final CompositeDelegate offsetHolder;

    /**
     * Property metadata in the same order as the keys read below, each pairing a property name
     * with its getter signature; the last is String-typed, the rest Long.
     */
    public static final PropertyRef[] delegatedProperties = {new PropertyRef(ServerTimePrefs.class, "offset", "getOffset()Ljava/lang/Long;"), new PropertyRef(ServerTimePrefs.class, "sendRequestTime", "getSendRequestTime()Ljava/lang/Long;"), new PropertyRef(ServerTimePrefs.class, "receiveResponseTime", "getReceiveResponseTime()Ljava/lang/Long;"), new PropertyRef(ServerTimePrefs.class, "parsedServerTime", "getParsedServerTime()Ljava/lang/Long;"), new PropertyRef(ServerTimePrefs.class, "originalServerTime", "getOriginalServerTime()Ljava/lang/String;")};

    public ServerTimePrefs(SharedPreferences sharedPreferences) {
        // The offset is loaded immediately and its value, not the holder, is what the delegate
        // wraps.
        this.offsetHolder = new CompositeDelegate(new LoadingHolder(TypeTokens.of(Long.class), "server_time_offset", (Integer) null, sharedPreferences).get());
        LoadingHolder sendRequest = new LoadingHolder(TypeTokens.of(Long.class), "send_time", (Integer) null, sharedPreferences);
        sendRequest.get();
        // Keyed by "receive_time", matching the receiveResponseTime property.
        LoadingHolder receiveResponse = new LoadingHolder(TypeTokens.of(Long.class), "receive_time", (Integer) null, sharedPreferences);
        receiveResponse.get();
        LoadingHolder parsedServerTime = new LoadingHolder(TypeTokens.of(Long.class), "server_time", (Integer) null, sharedPreferences);
        parsedServerTime.get();
        // The only String-typed key.
        LoadingHolder originalServerTime = new LoadingHolder(TypeTokens.of(String.class), "original_server_time", (Integer) null, sharedPreferences);
        originalServerTime.get();
    }
}
