package unnamed;

/**
 * The results list's state: the model it shows.
 */
public final class ListState {
    public Object model;

    public ListState(Object model) {
        this.model = model;
    }
}
