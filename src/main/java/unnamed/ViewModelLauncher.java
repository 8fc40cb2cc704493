package unnamed;

import android.app.Activity;
import android.content.Intent;

import ru.mibevia.numbers.add.ui.PhotoUploadActivity;

/**
 * Kind 17: opens the upload screen again for the same photo, as the given screen type.
 */
public final class ViewModelLauncher {
    public final Activity activity;
    public final ScreenType screenType;
    public final PickedPhoto photo;
    public final int kind;

    public ViewModelLauncher(Activity activity, ScreenType screenType, PickedPhoto photo, int kind) {
        this.activity = activity;
        this.screenType = screenType;
        this.photo = photo;
        this.kind = kind;
    }

    public void launch() {
        activity.startActivity(new Intent(activity, PhotoUploadActivity.class).putExtra("photo", photo)
                .putExtra("photo_source", PhotoSource.FROM_UPLOAD).putExtra("opened_from", screenType));
    }
}
