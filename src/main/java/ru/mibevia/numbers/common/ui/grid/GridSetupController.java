/*
 * Fills a grid view with items built by GridItems, once at construction and again on every resume,
 * so the grid is rebuilt each time the screen returns to the foreground. Both calls pass
 * dpToPx(180.0F) and 2 to createItems, so a change to either value has to be made in both places.
 */
package ru.mibevia.numbers.common.ui.grid;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.norlavia.android.util.display.DimensionUtils;

import lib.app.base.ui.grid.GridItems;
import lib.app.base.ui.grid.view.GridView;

public class GridSetupController implements DefaultLifecycleObserver {
    public final GridView gridView;
    public final GridItems gridItems;

    public GridSetupController(
            GridView gridView,
            GridItems gridItems,
            Lifecycle lifecycleOwner) {
        this.gridView = gridView;
        this.gridItems = gridItems;

        gridView.setItems(gridItems.createItems(DimensionUtils.dpToPx(180.0F), 2));

        lifecycleOwner.addObserver(this);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        gridView.setItems(gridItems.createItems(DimensionUtils.dpToPx(180.0F), 2));
    }
}
