package unnamed;

import com.google.gson.Gson;

/**
 * Parses a response body into its response class with Gson (FileCache2.execute).
 */
public final class FileCache1 {
    public final Gson gson;
    public final int kind;
    public final Class type;

    public FileCache1(Gson gson, int kind, Class type) {
        this.gson = gson;
        this.kind = kind;
        this.type = type;
    }

    public Object parse(String body) {
        return gson.fromJson(body, type);
    }
}
