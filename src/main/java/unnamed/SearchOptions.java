package unnamed;

/**
 * How the upload screen's list shows a row; kind 2 is the uploaded photo with its plates.
 */
public final class SearchOptions {
    public final int kind;

    public SearchOptions(int kind) {
        this.kind = kind;
    }
}
