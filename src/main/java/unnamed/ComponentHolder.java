package unnamed;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.HashSet;

/**
 * The archy screens' roles of this multi-role class, by kind: 1 the options-menu holder of a
 * screen's activity, 2 the permission holder that answers a screen's pending permission requests.
 * Its role over a ComponentContext (with a ComponentCache and a ComponentStore) stands in
 * src/outside/java/unnamed/ComponentHolder.java until those classes compile, and joins this file
 * then.
 */
public final class ComponentHolder {
    public final int kind;
    public Activity activity;
    public PermissionStore permissionStore;
    public PermissionStarter permissionStarter;
    public TypedDelegate activityDelegate;
    public OverloadProvider permissions;

    public ComponentHolder(Activity activity) {
        this.kind = 1;
        this.activity = activity;
    }

    public ComponentHolder(PermissionStore permissionStore, PermissionStarter permissionStarter, TypedDelegate activityDelegate, OverloadProvider permissions) {
        this.kind = 2;
        this.permissionStore = permissionStore;
        this.permissionStarter = permissionStarter;
        this.activityDelegate = activityDelegate;
        this.permissions = permissions;
    }

    /**
     * Kind 1. No screen of the app puts items into this menu, so it adds none.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    }

    /**
     * Kind 1: consumes no selection.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return false;
    }

    /**
     * Kind 1: lets go of the activity.
     */
    public void release() {
        this.activity = null;
    }

    /**
     * Kind 2: the request waiting under requestCode gets the permissions that are now held.
     */
    public void onRequestPermissionsResult(int requestCode) {
        PermissionRequest request = this.permissionStore.pending.remove(requestCode);
        if (request != null) {
            HashSet<String> granted = new HashSet<>();
            for (String permission : request.permissions) {
                if (this.permissions.isGranted(permission)) {
                    granted.add(permission);
                }
            }
            request.onGranted(granted);
        }
    }
}
