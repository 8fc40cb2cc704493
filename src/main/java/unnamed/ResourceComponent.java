package unnamed;

/**
 * The upload settings of the graph.
 */
public final class ResourceComponent {
    public final UploadSettings settings;

    public ResourceComponent(UploadSettings settings) {
        this.settings = settings;
    }

    public UploadSettings settings() {
        return settings;
    }
}
