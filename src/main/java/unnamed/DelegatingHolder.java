/*
 * A ClickEvent that only holds an upload request, which must be non-null when constructed.
 */
package unnamed;

public final class DelegatingHolder implements ClickEvent {

    public final PlateUploadRequest delegate;

    public DelegatingHolder(PlateUploadRequest delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

}
