/*
 * Keeps a GridView on a layout that GridFactory builds from 180 dp converted to pixels and the
 * value 2. The layout is applied at construction and again on every resume.
 */
package ru.mibevia.numbers.core.ui.grid;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import gridlayout.GridFactory;
import gridlayout.GridView;

import uiutils.Dimens;

public class GridSetupController implements DefaultLifecycleObserver {

    public final GridView gridView;
    public final GridFactory gridFactory;

    public GridSetupController(GridView gridView, GridFactory gridFactory, Lifecycle lifecycleRegistry) {
        this.gridView = gridView;
        this.gridFactory = gridFactory;
        gridView.setGridLayout(gridFactory.create(Dimens.dpToPx(180.0F), 2));

        // If the lifecycle is already resumed, the AndroidX registry replays onResume right away,
        // so the layout is set a second time here.
        lifecycleRegistry.addObserver(this);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // Each resume creates a new layout object rather than reusing the one from construction.
        gridView.setGridLayout(gridFactory.create(Dimens.dpToPx(180.0F), 2));
    }
}
