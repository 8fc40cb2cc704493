package unnamed;

import com.google.gson.reflect.TypeToken;
import com.norlavia.android.pushclient.migration.v1.PushChannel;

import java.util.HashMap;

/**
 * Adds no members; it only fixes TypeToken's type argument to the stored map of push channels by
 * name.
 */
public final class PushChannelMapType extends TypeToken<HashMap<String, PushChannel>> {
}
