package lib.app.base.ui.grid;

/**
 * Works out a grid's column count: how many cells of the given size (px) fit across, but not
 * fewer than minCount.
 */
public interface GridItems {
    int createItems(float itemSize, int minCount);
}
