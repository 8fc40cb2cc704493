package lib.app.base.ui.grid.view;

/**
 * A photo grid whose column count is set from outside (GridItems gives it).
 */
public interface GridView {
    void setItems(int columnCount);
}
