package unnamed;

/**
 * The photo search page of the search tabs.
 */
public final class PhotoTabView {
    public final android.view.View view;

    public PhotoTabView(android.view.View view) {
        this.view = view;
    }
}
