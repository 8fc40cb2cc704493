package unnamed;

/**
 * The value an AbstractHandler is asked to validate (no member of it is read).
 */
public interface ValidationRequest {
}
