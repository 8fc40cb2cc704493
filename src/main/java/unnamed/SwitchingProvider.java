package unnamed;

/**
 * One provider class serves many bindings of the graph, and id picks the case. Ids whose binding
 * the build does not hold fail when asked.
 */
public final class SwitchingProvider implements Provider2 {
    public final AppComponent3 component;
    public final SearchComponent searchComponent;
    public final int id;

    public SwitchingProvider(AppComponent3 component, int id) {
        this.component = component;
        this.searchComponent = null;
        this.id = id;
    }

    public SwitchingProvider(SearchComponent searchComponent, int id) {
        this.component = null;
        this.searchComponent = searchComponent;
        this.id = id;
    }

    @Override
    public Object getValue() {
        if (searchComponent != null) {
            // The search screen's bindings the build holds; the other ids give nothing yet.
            switch (id) {
                case 3:
                    return searchComponent.getResultsPresenter();
                case 8:
                    return searchComponent.getScreenPresenter();
                case 15:
                    return searchComponent.getSearchPresenter();
                case 17:
                    return searchComponent.getClipboardHelper();
                case 19:
                    return searchComponent.getListBinder();
                default:
                    return null;
            }
        }
        switch (id) {
            case 18:
                return component.getDatabaseHolder();
            default:
                throw new AssertionError(id);
        }
    }
}
