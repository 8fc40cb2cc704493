package unnamed;

/**
 * The search tabs' photo page and plate page.
 */
public final class SearchPages {
    public final TabPage photoPage;
    public final TabPage platePage;

    public SearchPages(TabPage photoPage, TabPage platePage) {
        this.photoPage = photoPage;
        this.platePage = platePage;
    }
}
