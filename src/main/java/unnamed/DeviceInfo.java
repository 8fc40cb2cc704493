package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import ru.mibevia.numbers.photoupload.service.PhotoUploadService;

/**
 * Device data. deviceId is sent with every request (AppController.execute).
 */
public final class DeviceInfo {
    public String deviceId;

    /**
     * The start command that queues these photos (PickedPhoto) for upload.
     */
    public static Intent createUploadIntent(Context context, ArrayList photos) {
        Intent intent = new Intent(context, PhotoUploadService.class);
        intent.putExtra("action", UploadAction.ADD);
        intent.putParcelableArrayListExtra("photos", photos);
        return intent;
    }
}
