package unnamed;

/**
 * The search screen's model: the tab, list, results and plate input values.
 */
public final class SearchScreenModel {
    public final MutableValue tabState = new MutableValue();
    public final MutableValue listState = new MutableValue();
    public final MutableValue resultsState = new MutableValue();
    public final InputModel inputModel = new InputModel();
}
