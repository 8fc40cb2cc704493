package unnamed;

/**
 * Drives the results list.
 */
public final class ListController {
    public final RecyclerBinding binding;
    public final ViewTypeResolver viewTypes;
    public final ItemComparator itemComparator;
    public final ListState state;
    public final ItemComparator contentComparator;

    public ListController(RecyclerBinding binding, ViewTypeResolver viewTypes, ItemComparator itemComparator, ListState state, ItemComparator contentComparator) {
        this.binding = binding;
        this.viewTypes = viewTypes;
        this.itemComparator = itemComparator;
        this.state = state;
        this.contentComparator = contentComparator;
    }
}
