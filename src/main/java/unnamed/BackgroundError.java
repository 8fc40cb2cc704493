package unnamed;

/**
 * Error of a background task: a code and the value it is about (the photo's uri for upload
 * errors 1, file not found, and 2, out of memory).
 */
public final class BackgroundError {
    public final int code;
    public final Object value;

    public BackgroundError(int code, Object value) {
        this.code = code;
        this.value = value;
    }

    @Override
    public String toString() {
        return "BackgroundError(code=" + code + ", value=" + value + ")";
    }
}
