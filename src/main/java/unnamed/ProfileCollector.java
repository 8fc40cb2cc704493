/*
 * Observes external image changes only between start and stop. The constructor subscribes to the
 * lifecycle, onStart registers the observer when read permission is granted, and onStop
 * unregisters it. The registered flag keeps these two calls paired. onChange looks up each changed
 * image's name and folder and tracks one event per match.
 */
package unnamed;

import android.Manifest;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Locale;

/**
 * A screen's screenshot analytics: while the screen is started and the app may read images, a new
 * image whose name or folder tells it is a screenshot is tracked with the screen's name.
 */
public final class ProfileCollector extends ContentObserver implements DefaultLifecycleObserver {
    public final Analytics analytics;
    public final int screenRes;
    public final Permissions permissions;
    public final ContentResolver resolver;
    public boolean registered;

    public ProfileCollector(Analytics analytics, int screenRes, Permissions permissions, ContentResolver resolver, Lifecycle lifecycle) {
        // The handler puts onChange on the main thread.
        super(new Handler(Looper.getMainLooper()));
        this.analytics = analytics;
        this.screenRes = screenRes;
        this.permissions = permissions;
        this.resolver = resolver;
        // An observer added to an already started lifecycle is brought up to its state at once, so
        // onStart can run here.
        lifecycle.addObserver(this);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // Android 13 (API 33) and above gate images behind READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        // Permission is checked at every start, so a later grant takes effect at the next start.
        if (this.permissions.check(new String[]{permission}).isGranted()) {
            // notifyForDescendants is true, so changes to single image uris under the collection
            // are delivered too.
            this.resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this);
            this.registered = true;
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        // Skips unregistering when onStart found no permission.
        if (this.registered) {
            this.resolver.unregisterContentObserver(this);
            this.registered = false;
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // A change with no uri cannot be looked up.
        if (uri == null) {
            return;
        }
        // try-with-resources closes the cursor on every path, including the early returns.
        try (Cursor cursor = this.resolver.query(uri, new String[]{MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.RELATIVE_PATH}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            // Locale.ROOT keeps case mapping the same on every device locale; e.g.
            // "Screenshot_1.png/Pictures/Screenshots/" becomes lowercase and matches.
            String name = (cursor.getString(0) + "/" + cursor.getString(1)).toLowerCase(Locale.ROOT);
            if (name.contains("screenshot")) {
                HashMap params = new HashMap();
                // The event carries only the screen's name resource and empty params.
                this.analytics.track(new AnalyticsEvent(null, null, this.screenRes, params, null, null, null, null, null, AnimationSpeed.NORMAL));
            }
        }
    }
}
