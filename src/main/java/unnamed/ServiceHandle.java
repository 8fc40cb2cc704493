package unnamed;

/**
 * A launcher handle of the upload screen's graph: the intent launcher it starts screens through, or
 * nothing for the parts that only hold it.
 */
public final class ServiceHandle {
    public final IntentLauncher2 launcher;

    public ServiceHandle(IntentLauncher2 launcher) {
        this.launcher = launcher;
    }
}
