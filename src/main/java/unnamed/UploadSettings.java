package unnamed;

/**
 * The upload settings of the upload screen's queue and retry; the readers take nothing from it.
 */
public final class UploadSettings {
}
