package lib.app.base.ui.grid;

/**
 * Gives a grid's column count (what GridView.setItems takes) for an item size in px and a count.
 */
public interface GridItems {
    int createItems(float itemSize, int minCount);
}
