package unnamed;

/**
 * Kind 0: the upload screen's next steps over its launcher: the photo whose plates were not
 * recognised is kept, and the single/multi mode and the result registry of the screen.
 */
public final class ResultLauncher {
    public final int kind;
    public IntentLauncher2 launcher;
    public Container container;
    public boolean singleMode;
    public Object registry;
    public Photo2 queued;

    public ResultLauncher(int kind) {
        this.kind = kind;
    }

    /**
     * A photo without plates waits here; the screen shows nothing more for it.
     */
    public void enqueue(Photo2 photo) {
        this.queued = photo;
    }
}
