/*
 * Declares a view that can be expanded, or shown only while it is expanded.
 */
package unnamed;

public interface ExpandableView extends BaseView {
    void setExpanded(boolean z);

    void setOnlyShowWhenExpanded(boolean z);
}
