package unnamed;

/**
 * The push host refused the credentials of a register request (401).
 */
public final class AuthRejected implements RegisterResult {
    public static final AuthRejected INSTANCE = new AuthRejected();

    @Override
    public String toString() {
        return "Unauthorized";
    }
}
