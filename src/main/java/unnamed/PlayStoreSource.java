package unnamed;

public final class PlayStoreSource extends InstallSource {
    /**
     * InstallSource of kind 3 carrying the Play Store package name.
     */
    public static final PlayStoreSource PLAY_STORE = new PlayStoreSource(3, "com.android.vending");

    public PlayStoreSource(int kind, Object value) {
        super(kind, value);
    }
}
