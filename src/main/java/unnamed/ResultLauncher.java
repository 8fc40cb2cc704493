package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

/**
 * Starts the gallery pick of one image, in a chooser under the prompt; without an app to pick,
 * the prompt says there is no access to the gallery.
 */
public final class ResultLauncher {
    public final Activity activity;
    public final ActivityLauncher launcher;
    public final CharSequence prompt;

    public ResultLauncher(Activity activity, ActivityLauncher launcher, CharSequence prompt) {
        this.activity = activity;
        this.launcher = launcher;
        this.prompt = prompt;
    }

    public void launchGalleryPick() {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        try {
            launcher.launch(Intent.createChooser(pick, prompt), 0);
        } catch (ActivityNotFoundException noGallery) {
            Toast.makeText(activity, ru.mibevia.numbers.R.string.gallery_permissions_denied, Toast.LENGTH_SHORT).show();
        }
    }
}
