package unnamed;

/**
 * Ends the camera screen once its shot has been saved: the screen answers RESULT_OK, and the
 * caller reads the photo from the file it gave.
 */
public final class PhotoDoneHandler {
    public final IntentLauncher2 launcher;

    public PhotoDoneHandler(IntentLauncher2 launcher) {
        this.launcher = launcher;
    }

    public final void whenDone(Object result) {
        launcher.launchForResult(null, -1);
    }
}
