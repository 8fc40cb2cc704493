package unnamed;

/**
 * One page of the search tabs and its content view.
 */
public final class TabPage {
    public final Object content;

    public TabPage(Object content) {
        this.content = content;
    }
}
