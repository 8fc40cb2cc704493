package unnamed;

/**
 * Why an upload failed; readers split a failure by its ordinal (file not found, out of memory, other).
 */
public enum UploadFailType {
    FILE_NOT_FOUND,
    OUT_OF_MEMORY,
    OTHER
}
