/*
 * Service command holding the given photo list by reference, without copying it.
 */
package unnamed;

import java.util.LinkedList;

/**
 * Queue these photos for upload.
 */
public final class AddPhotosCommand implements ServiceCommand {
    public final LinkedList photos;

    public AddPhotosCommand(LinkedList photos) {
        this.photos = photos;
    }
}
