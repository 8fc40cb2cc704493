package unnamed;

/**
 * Marker for the scope a ScopeWrapper wraps.
 */
public interface UploadInfo {
}
