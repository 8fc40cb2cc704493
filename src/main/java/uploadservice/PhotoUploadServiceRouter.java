package uploadservice;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import photos.SelectedPhotos;
import unnamed.DeviceInfo;
import unnamed.PhotoSource;
import unnamed.ScreenType;

/** Hands picked photos to the photo upload service, which queues and uploads them. */
public final class PhotoUploadServiceRouter {
    public final Context context;

    public PhotoUploadServiceRouter(Context context) {
        this.context = context;
    }

    /** Queues the photos; then the upload's screen (onStarted) opens. */
    public void startUpload(SelectedPhotos photos, Function0<Unit> onStarted, ScreenType source, PhotoSource options) {
        context.startService(DeviceInfo.createUploadIntent(context, photos.photos));
        onStarted.invoke();
    }
}
