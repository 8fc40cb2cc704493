package unnamed;

/**
 * The app's launch settings. forceMain: after a single shared photo is queued, the launcher goes to
 * the main screen instead of the upload screen; off unless set.
 */
public final class Settings2 {
    public boolean forceMain;
}
