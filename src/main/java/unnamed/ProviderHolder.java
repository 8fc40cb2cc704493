package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import androidx.work.Operation;

import java.util.LinkedHashSet;
import java.util.UUID;

/**
 * One class serving several roles. The constructor's kind decides what context, name and state
 * hold. Here: an enqueued work, its id (name) and its operation (state); kind 1, the user's
 * photos count (the upload queue's DAO, the count's listeners and the count); and kind 12, the ring
 * source (name). (The other roles are still outside the build.)
 */
public final class ProviderHolder {
    public final int kind;
    public Object context;
    public Object name;
    public Object state;

    public ProviderHolder(UUID id, Operation operation) {
        this.kind = 0;
        this.name = id;
        this.state = operation;
    }

    public ProviderHolder(Context context, LocalDao responseHolder, SharedPreferences sharedPreferences) {
        this.kind = 1;
        context.getClass();
        responseHolder.getClass();
        this.context = responseHolder;
        this.name = new LinkedHashSet<>();
        // The stored photo count is read once, at construction, as the property's default.
        this.state = new BundleProperty("photosCount", Integer.valueOf(responseHolder.getUploadingFilesAndRecordsCount()), null, 4);
        // Posted to the main looper, so it runs after the constructor returns.
        new Handler(context.getMainLooper()).post(new DispatchRunnable2(18, this));
    }

    public final int getPhotosCount() {
        BundleProperty property = (BundleProperty) this.state;
        Object value = property.valueOrDefault(property.defaultValue);
        value.getClass();
        return ((Number) value).intValue();
    }

    /**
     * The upload screen's launchers: the screen's launcher (context), its data source (name) and the
     * launcher handle of the graph (state).
     */
    public ProviderHolder(IntentLauncher2 launcher, SourceAdapter dataSource, ServiceHandle handle) {
        this.kind = 13;
        this.context = launcher;
        this.name = dataSource;
        this.state = handle;
    }

    /**
     * The ring (the user's session id) source that ReportRepository sends with the reports list
     * request.
     */
    public ProviderHolder(ValueSource ringSource) {
        this.kind = 12;
        this.name = ringSource;
    }
}
