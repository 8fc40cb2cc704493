package unnamed;

/**
 * The caller's tag of a request, attached to the OkHttp request.
 */
public final class RequestTag {
    public final Object tag;

    public RequestTag(Object tag) {
        this.tag = tag;
    }
}
