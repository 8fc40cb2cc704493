package unnamed;

import androidx.fragment.app.Fragment;

import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;

/**
 * Shows messages on behalf of a fragment. Kind 24 instead builds the photo loads of the
 * PhotoSearchRepository held in source.
 */
public final class MessageSender {
    public final Fragment fragment;
    public final Object source;
    // Takes a notification's action data (MultiTaskHandler.resolveIntent).
    public Object actionHandler;

    public MessageSender(Fragment fragment) {
        this.fragment = fragment;
        this.source = null;
    }

    // Kinds 24, 2 (a notification action service's sender, source the service) and 28 (a saved
    // property of the star survey) are built.
    public MessageSender(int kind, Object source) {
        this.fragment = null;
        this.source = source;
    }

    /** Kind 28: a property delegate over the BundleProperty in source. */
    public Object getValue(Object thisRef, PropertyReference property) {
        return ((BundleProperty) source).getValue();
    }

    public void setValue(Object thisRef, PropertyReference property, Object value) {
        ((BundleProperty) source).setValue(value);
    }

    public PhotoViewEvent create(long photoId) {
        return new PhotoViewEvent((PhotoSearchRepository) source, photoId);
    }
}
