package unnamed;

/**
 * The plate search page of the search tabs.
 */
public final class PlateTabView {
    public final android.view.View view;

    public PlateTabView(android.view.View view) {
        this.view = view;
    }
}
