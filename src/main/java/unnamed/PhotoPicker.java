package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;

/**
 * Queues the picked photos to the upload service, as every upload path does, and opens the
 * single-photo upload screen on the first, through the activity's result registry.
 */
public final class PhotoPicker {
    public static final String UPLOAD_ACTIVITY = "ru.mibevia.numbers.add.ui.PhotoUploadActivity";

    public final DeviceInfo deviceInfo;
    public final Context context;
    public final ActivityResultLauncher<Intent> uploadLauncher;

    public PhotoPicker(ActivityResultRegistry registry, DeviceInfo deviceInfo, Context context) {
        this.deviceInfo = deviceInfo;
        this.context = context;
        this.uploadLauncher = registry.register("main_photo_upload", new ActivityResultContracts.StartActivityForResult(),
                result -> { });
    }

    public PickedPhoto photo(Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        return new PickedPhoto(uri, resolver.getType(uri));
    }

    public void upload(ArrayList<PickedPhoto> photos, PickSource source) {
        context.startService(DeviceInfo.createUploadIntent(context, photos));
        Intent intent = new Intent().setClassName(context, UPLOAD_ACTIVITY);
        intent.putExtra("photo", photos.get(0));
        // The upload screen takes its photo_source as a PhotoSource: a photo picked in the add-photo
        // flow comes from the upload flow.
        intent.putExtra("photo_source", source == PickSource.CAMERA ? PhotoSource.CAMERA : PhotoSource.FROM_UPLOAD);
        intent.putExtra("opened_from", ScreenType.GALLERY);
        uploadLauncher.launch(intent);
    }
}
