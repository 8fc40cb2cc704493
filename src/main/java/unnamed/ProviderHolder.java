package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Handler;

import androidx.work.Operation;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

/**
 * One class serving several roles. The constructor's kind decides what context, name and state
 * hold. Here: an enqueued work, its id (name) and its operation (state); kind 1, the user's
 * photos count (the upload queue's DAO, the count's listeners and the count); and kind 12, the ring
 * source (name); kind 9, a location source; kind 5, the detail screen's photo actions (the screen's launcher in context,
 * where the screen was opened from in state); kind 13, the upload screen's launchers. (The other
 * roles are still outside the build.)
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

    // The photos count's listeners under the names its Kotlin callers use (PhotosCountRepository).
    public final int photosCount() {
        return getPhotosCount();
    }

    public final void addListener(Function1 listener) {
        ((Set) this.name).add(listener);
    }

    public final void removeListener(Function1 listener) {
        ((Set) this.name).remove(listener);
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
     * Kind 10: the cookie store, the ring source and the ring preference of the start-up task.
     */
    public ProviderHolder(ComponentHolder3 componentHolder3, StringSupplier stringSupplier, ServiceAdapter componentAdapter) {
        this.kind = 10;
        stringSupplier.getClass();
        componentAdapter.getClass();
        this.context = componentHolder3;
        this.name = stringSupplier;
        this.state = componentAdapter;
    }

    /**
     * The ring (the user's session id) source that ReportRepository sends with the reports list
     * request.
     */
    public ProviderHolder(ValueSource ringSource) {
        this.kind = 12;
        this.name = ringSource;
    }

    public ProviderHolder(IntentLauncher2 launcher, EntryPoint from) {
        this.kind = 5;
        this.context = launcher;
        this.state = from;
    }

    /**
     * Kind 5: opens the plate edit screen for the photo, adding a plate when it has none.
     */
    public final void openEdit(Photo2 photo) {
        IntentLauncher2 launcher = (IntentLauncher2) this.context;
        Intent intent = PlateActionHelper.createNumberPlateEditIntent((Context) launcher, photo, photo.carplates.isEmpty(), EditSource.DETAIL);
        // The edit screen's answers are told apart by their result codes, not by the request code.
        launcher.launch(intent, 0);
    }

    /** Kind 9: a location source (context, the location manager in name, a timed flag in state). */
    public ProviderHolder(Context context, LocationManager locationManager) {
        this.kind = 9;
        this.state = new TimedFlag();
        this.context = context;
        this.name = locationManager;
    }
}
