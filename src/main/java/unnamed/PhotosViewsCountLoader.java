package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import ru.mibevia.number.profile.api.photos.views.PhotosViewsMethod;

/**
 * Loads the photo views count. Equality and hash depend only on store.
 */
public final class PhotosViewsCountLoader implements ResultCallback {
    public final HolderAdapter store;

    public PhotosViewsCountLoader(HolderAdapter photosViewsRepository) {
        photosViewsRepository.getClass();
        this.store = photosViewsRepository;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhotosViewsCountLoader)) {
            return false;
        }
        PhotosViewsCountLoader other = (PhotosViewsCountLoader) o;
        if (!Intrinsics.areEqual(this.store, other.store)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.store.hashCode();
    }

    /**
     * Returns the "count" field of the response body as an Integer. A body that is not JSON, or
     * lacks "count", throws JSONException.
     */
    @Override
    public final Object handle(Continuation continuation) {
        try {
            return new Integer(new JSONObject(
                AppController.call((AppController) this.store.target, new PhotosViewsMethod()).body)
                .getInt("count"));
        } catch (Throwable thrown) {
            // The original throwable propagates unwrapped, so callers see its real type even when
            // it is checked.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return "PhotosViewsCountLoadTask(photosViewsRepository=" + store + ")";
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
