package ru.mibevia.numbers.core.ui.grid;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import lib.app.base.ui.grid.GridItems;
import lib.app.base.ui.grid.view.GridView;

import com.norlavia.android.util.display.DimensionUtils;

public class GridSetupController implements DefaultLifecycleObserver {

    public final GridView gridView;
    public final GridItems gridFactory;

    public GridSetupController(GridView gridView, GridItems gridFactory, Lifecycle lifecycleRegistry) {
        this.gridView = gridView;
        this.gridFactory = gridFactory;
        // The layout is set at construction so the grid has one before the first resume. Each
        // onResume rebuilds it with the same 180 dp and 2 arguments.
        gridView.setItems(gridFactory.createItems(DimensionUtils.dpToPx(180.0F), 2));

        lifecycleRegistry.addObserver(this);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        gridView.setItems(gridFactory.createItems(DimensionUtils.dpToPx(180.0F), 2));
    }
}
