package unnamed;

/**
 * The push host's answer: result "ok", or "ERROR" with a message.
 */
public final class ApiResult {
    public final String status;
    public final String message;

    public ApiResult(String status, String message) {
        this.status = status;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ApiResult(status=" + status + ", message=" + message + ")";
    }
}
