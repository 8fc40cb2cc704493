package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.LifecycleCoroutineScope;

/**
 * The main screen's add-photo result: a photo picked from its source goes to the upload screen.
 */
public final class GalleryPickHandler {
    public final LifecycleCoroutineScope lifecycleScope;
    public final CoroutineScopeHolder scope;
    public final PhotoPicker photoPicker;
    public final Context context;
    public final Analytics analytics;
    public final PickSource source;

    public GalleryPickHandler(LifecycleCoroutineScope lifecycleScope, CoroutineScopeHolder scope, PhotoPicker photoPicker,
                              Context context, Analytics analytics, PickSource source) {
        this.lifecycleScope = lifecycleScope;
        this.scope = scope;
        this.photoPicker = photoPicker;
        this.context = context;
        this.analytics = analytics;
        this.source = source;
        source.handler = this;
    }

    public void onPicked(Uri uri) {
        photoPicker.upload(photoPicker.photo(uri), source);
    }
}
