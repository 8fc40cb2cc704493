package carwidget;

import ru.mibevia.numbers.core.ui.layer.LayerView;

import unnamed.CanvasDrawer;

/**
 * The car widget: the layer view that shows the car drawing.
 */
public final class CarWidget {
    public final LayerView layerView;

    public CarWidget(LayerView layerView) {
        this.layerView = layerView;
    }

    public final void setDrawLayer(CanvasDrawer layer) {
        layerView.setLayer(layer);
    }
}
