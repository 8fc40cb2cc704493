package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.widget.Toast;

/**
 * Two roles; each method casts launcher to the type it needs. Kind 1 (built over an activity, its
 * ActivityLauncher and a prompt): starts the photo picker (FragmentComponents.pickerIntent) for
 * several photos; without an app to pick, a toast says there is no access to the gallery. Kind 0: the
 * upload screen's next steps over its launcher (an IntentLauncher2): the photo whose plates were not
 * recognised is left as it is; an uploaded photo is removed from the server (the container's api
 * client, second), and the removal answers the screen's result 1341 through its result registry.
 */
public final class ResultLauncher {
    public final int kind;
    public final Activity activity;
    public Object launcher;
    public final CharSequence prompt;
    public Container container;
    public boolean singleMode;
    public Object registry;
    public RemovalComponent removal;

    public ResultLauncher(Activity activity, ActivityLauncher launcher, CharSequence prompt) {
        this.kind = 1;
        this.activity = activity;
        this.launcher = launcher;
        this.prompt = prompt;
    }

    public ResultLauncher(int kind) {
        this.kind = kind;
        this.activity = null;
        this.prompt = null;
    }

    public void launchGalleryPick() {
        try {
            ((ActivityLauncher) launcher).launch(FragmentComponents.pickerIntent(activity), 0);
        } catch (ActivityNotFoundException noGallery) {
            Toast.makeText(activity, ru.mibevia.numbers.R.string.gallery_permissions_denied, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A photo without plates: the screen shows nothing more for it.
     */
    public void enqueue(Photo2 photo) {
    }

    /**
     * Removes the uploaded photo off the main thread under the removal's progress dialog; once the
     * server has taken the removal, the result 1341 carries the photo's id. A failed removal leaves
     * the screen as it is.
     */
    public void cancel(Photo2 photo) {
        AppController api = (AppController) container.second;
        String deviceId = ru.mibevia.numbers.App.appComponent.getDeviceInfo().getDeviceId();
        removal.remove(() -> {
            HttpResult result = AppController.executeRequest(api,
                    new ru.mibevia.numbers.photo.remove.api.PhotoRemoveMethod(deviceId, String.valueOf(photo.id)));
            return result.response.code() == 200;
        }, () -> ((ResultRegistry) registry).dispatch(1341, new android.content.Intent().putExtra("photo_id", photo.id)));
    }
}
