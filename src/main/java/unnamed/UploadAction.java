package unnamed;

/**
 * What a start command asks of the photo upload service (its "action" extra). The order is the
 * one PhotoServiceController reads: add, delete, retry, stop.
 */
public enum UploadAction {
    ADD,
    DELETE,
    RETRY,
    STOP
}
