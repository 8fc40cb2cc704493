package unnamed;

/**
 * Kind 0: the add-photo item asks the main screen's controller to add a photo.
 */
public final class SelectionAction implements Runnable {
    public final MainScreenController controller;
    public final int kind;

    public SelectionAction(MainScreenController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        controller.addPhoto();
    }
}
