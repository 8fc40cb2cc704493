package unnamed;

/**
 * The callback an AbstractHandler's validate gets (no member of it is called).
 */
public interface ValidationResult {
}
