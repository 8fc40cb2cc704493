package unnamed;

/**
 * Marker base of ExpandableView.
 */
public interface BaseView {
}
