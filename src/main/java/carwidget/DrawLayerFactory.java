package carwidget;

import unnamed.CanvasDrawer;

/**
 * Builds the car widget's drawing from the current saved look.
 */
public interface DrawLayerFactory {
    CanvasDrawer create();
}
