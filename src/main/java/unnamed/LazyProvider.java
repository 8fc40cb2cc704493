package unnamed;

import android.view.View;

import java.util.List;

import carsettings.CarFrame;
import ru.mibevia.numbers.core.ui.layer.LayerView;

/**
 * The frame picker's parts (LayerDialogDelegate), by kind: 1 draws each frame's view as the car in
 * that frame and the saved colours, 0 marks the saved frame's view, 2 saves a tapped frame and
 * closes the picker. Each runs once, when the dialog's scope is built. The other roles of this
 * class are in src/outside/java/unnamed/LazyProvider.java.
 */
public final class LazyProvider implements Provider2 {
    public final LayerDialogDelegate component;
    public final int kind;

    public LazyProvider(LayerDialogDelegate component, int kind) {
        this.component = component;
        this.kind = kind;
    }

    @Override
    public final Object getValue() {
        List views = component.getLayerViews();
        ReportRepository repository = component.dialogDependencies;
        CarFrame[] frames = CarFrame.values();
        switch (kind) {
            case 1: {
                NotificationContext context = component.getResourceHelper();
                for (int i = 0; i < views.size(); i++) {
                    ((LayerView) views.get(i)).setLayer(context.create(frames[i], repository.getStartFrameColor(),
                            repository.getEndFrameColor()));
                }
                return views;
            }
            case 0: {
                CarFrame saved = repository.getSelectedCar();
                for (int i = 0; i < views.size(); i++) {
                    ((View) views.get(i)).setSelected(frames[i] == saved);
                }
                return saved;
            }
            default: {
                for (int i = 0; i < views.size(); i++) {
                    CarFrame frame = frames[i];
                    ((View) views.get(i)).setOnClickListener(v -> {
                        repository.saveFrame(frame);
                        component.fragment.dismiss();
                    });
                }
                return views;
            }
        }
    }
}
