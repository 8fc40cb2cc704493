/*
 * Sets the photo grid's column count each time the lifecycle resumes, passing GridColumnCalculator
 * 180dp converted to pixels and the value 2; registering in the constructor is the only wiring
 * needed.
 */
package ru.mibevia.numbers.search;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.norlavia.android.commons.ui.DisplayUtils;

import ru.mibevia.numbers.common.ui.GridColumnCalculator;
import ru.mibevia.numbers.search.photo.ui.grid.PhotoGridView;

public class GridSetupController implements LifecycleObserver {

  private final PhotoGridView photoGrid;
  private final GridColumnCalculator columnCalculator;

  public GridSetupController(
      final PhotoGridView photoGrid,
      final GridColumnCalculator columnCalculator,
      final Lifecycle lifecycle
  ) {
    this.photoGrid = photoGrid;
    this.columnCalculator = columnCalculator;
    lifecycle.addObserver(this);
  }

  @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
  public void onResume() {
    // Recomputed on every resume rather than once, so the count follows the display as it is at
    // that moment.
    photoGrid.setColumnCount(columnCalculator.calculateColumns(DisplayUtils.dpToPx(180F), 2));
  }
}
