package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.Unit;

import kotlinx.coroutines.Job;

/**
 * The main screen's add-photo result: a photo picked from its source goes to the upload screen.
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

    public void onPicked(Uri uri) {
        photoPicker.upload(photoPicker.photo(uri), source);
    }
}
