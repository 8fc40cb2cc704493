package unnamed;

/**
 * A row of history_preview: the preview image of a plate; url may be null.
 */
public final class PlatePreview {
    public final String plateData;
    public final String url;

    public PlatePreview(String plateData, String url) {
        this.plateData = plateData;
        this.url = url;
    }
}
