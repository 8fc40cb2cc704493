package unnamed;

/** Marker for paging actions (LoadNextPageAction). */
public interface PageAction {
}
