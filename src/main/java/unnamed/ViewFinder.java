package unnamed;

/**
 * Finds views under one root view.
 */
public final class ViewFinder {
    public final android.view.View root;

    public ViewFinder(android.view.View root) {
        this.root = root;
    }

    public android.view.View find(int id) {
        return root.findViewById(id);
    }
}
