package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashSet;
import java.util.Set;

/**
 * A permission request of an activity that is not yet asked: launch asks the system for the
 * permissions not held; with none to ask (or none named) it reports the held ones at once.
 */
public final class PendingPermissionRequest extends PermissionRequest {
    public static final int REQUEST_CODE = 4301;

    public final Activity activity;
    public Set granted;

    public PendingPermissionRequest(Activity activity, String[] permissions) {
        super(permissions);
        this.activity = activity;
    }

    public void launch() {
        HashSet<String> held = new HashSet<>();
        HashSet<String> missing = new HashSet<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                held.add(permission);
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onGranted(held);
            return;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onGranted(Set set) {
        this.granted = set;
    }
}
