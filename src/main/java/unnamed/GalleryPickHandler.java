package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.LifecycleCoroutineScope;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.Job;

/**
 * The main screen's add-photo result: the photos picked from its source are uploaded.
 */
public final class GalleryPickHandler {
    public final PhotoPicker photoPicker;
    public final PickSource source;

    public GalleryPickHandler(LifecycleCoroutineScope lifecycleScope, CoroutineScopeHolder scope, PhotoPicker photoPicker,
                              Context context, Analytics analytics, PickSource source) {
        this.photoPicker = photoPicker;
        this.source = source;
        source.handler = this;
        // The screen's handler goes with the screen.
        Job job = lifecycleScope.getCoroutineContext().get(Job.Key);
        if (job != null) {
            job.invokeOnCompletion(cause -> {
                if (source.handler == this) {
                    source.handler = null;
                }
                return Unit.INSTANCE;
            });
        }
    }

    public void onPicked(List<Uri> uris) {
        ArrayList<PickedPhoto> photos = new ArrayList<>();
        for (Uri uri : uris) {
            photos.add(photoPicker.photo(uri));
        }
        photoPicker.upload(photos, source);
    }
}
