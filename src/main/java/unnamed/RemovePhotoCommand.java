package unnamed;

/**
 * Drop this photo from the upload queue.
 */
public final class RemovePhotoCommand implements ServiceCommand {
    public final PickedPhoto photo;

    public RemovePhotoCommand(PickedPhoto photo) {
        this.photo = photo;
    }
}
