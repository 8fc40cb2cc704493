package unnamed;

/**
 * The upload screen's done action (the submit item, up and back): ends the upload session.
 */
public final class MenuAction {
    public final PhotoUploadObserver observer;

    public MenuAction(PhotoUploadObserver observer) {
        this.observer = observer;
    }

    public void perform() {
        observer.cancelSession();
    }
}
