package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;

/**
 * The share-permission screen (SharePermissionActivity), which the launcher opens with the copied
 * shared photos when the upload lacks a permission. It asks for what the app does not hold yet:
 * reading storage before API 33, posting notifications (the upload's progress) from API 33. Once
 * answered, the photos go on to the upload service and the out route (the main screen) opens.
 */
public final class SharePermissionPresenter {
    public final ParentFragment activity;
    public final Intent outRoute;
    public final List<Uri> uris;

    public SharePermissionPresenter(ParentFragment activity, Intent outRoute, List<Uri> uris) {
        this.activity = activity;
        this.outRoute = outRoute;
        this.uris = uris;
        String permission = Build.VERSION.SDK_INT >= 33
                ? "android.permission.POST_NOTIFICATIONS" : "android.permission.READ_EXTERNAL_STORAGE";
        if (activity.permissions.check(new String[]{permission}).isGranted()) {
            handOn();
            return;
        }
        // Registered while the screen is created, as the activity result API requires.
        activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> handOn())
                .launch(new String[]{permission});
    }

    /**
     * The answer does not stop the upload: the photos are the app's own cache copies, and without
     * the notification permission the upload runs without its progress notification.
     */
    public void handOn() {
        ArrayList<PickedPhoto> photos = new ArrayList<>();
        for (Uri uri : uris) {
            photos.add(new PickedPhoto(uri, ""));
        }
        if (!photos.isEmpty()) {
            activity.startService(DeviceInfo.createUploadIntent(activity, photos));
        }
        activity.startActivity(outRoute);
        activity.finish();
    }
}
