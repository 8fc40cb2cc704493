package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 18: a gallery pick; the given intent is started and its result is the picked uris (none when
 * cancelled). The app's picker answers under result_selected_images, the system picker with data and
 * clip data.
 */
public final class ActivityContract extends ActivityResultContract<Intent, List<Uri>> {
    public final int kind;

    public ActivityContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public List<Uri> parseResult(int resultCode, Intent intent) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return uris;
        }
        if (intent.hasExtra(PickerComponent.RESULT_SELECTED_IMAGES)) {
            return intent.getParcelableArrayListExtra(PickerComponent.RESULT_SELECTED_IMAGES);
        }
        if (intent.getData() != null) {
            uris.add(intent.getData());
        }
        ClipData clip = intent.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            if (!uris.contains(clip.getItemAt(i).getUri())) {
                uris.add(clip.getItemAt(i).getUri());
            }
        }
        return uris;
    }

    public PickSource source() {
        return PickSource.GALLERY;
    }
}
