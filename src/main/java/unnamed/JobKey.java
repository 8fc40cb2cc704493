package unnamed;

/**
 * The push host accepted the request.
 */
public final class JobKey implements RegisterResult, TokenUpdateResult {
    public static final JobKey INSTANCE = new JobKey();

    @Override
    public String toString() {
        return "Ok";
    }
}
