/*
 * Holds one shared ScrollState, created with a fixed tag string and exposed as a static field.
 */
package unnamed;

public abstract class VerificationUtils {
    public static final ScrollState logger = new ScrollState("PhoneskyVerificationUtils");
}
