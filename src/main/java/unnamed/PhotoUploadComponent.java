package unnamed;

/**
 * The upload screen's part of the graph: the surveys the screen may offer. (The other roles of this
 * class are still outside the build.)
 */
public final class PhotoUploadComponent {
    public final NpsPreferences surveys;

    public PhotoUploadComponent(NpsPreferences surveys) {
        this.surveys = surveys;
    }

    public NpsPreferences screenConfig() {
        return surveys;
    }
}
