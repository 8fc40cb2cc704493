package unnamed;

/**
 * A request while AppController builds it: device id, verb, URL, parameters, headers, file parts
 * and body (a String, or a MultipartBody for multipart requests).
 */
public final class RequestSpec {
    public Object deviceId;
    public Object url;
    public Object method;
    public Object queryParams;
    public Object bodyParams;
    public Object pathParams;
    public Object headers;
    public boolean multipart;
    public Object parts;
    public Object body;

    public static void copyInto(ParamList from, ParamList to) {
        to.items.addAll(from.items);
    }
}
