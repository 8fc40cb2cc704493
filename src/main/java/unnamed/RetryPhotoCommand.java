/*
 * A ServiceCommand that only carries the picked photo, fixed at construction.
 */
package unnamed;

/**
 * Upload this photo again.
 */
public final class RetryPhotoCommand implements ServiceCommand {
    public final PickedPhoto photo;

    public RetryPhotoCommand(PickedPhoto photo) {
        this.photo = photo;
    }
}
