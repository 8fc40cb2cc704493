package unnamed;

import lib.app.arch.core.interact.task.ItemResultListener;

import ru.mibevia.numbers.detail.control.DetailFlux;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One class serves many unrelated callbacks. The selector picks the behaviour, and first, second
 * and third hold its inputs, whose types depend on the selector. Here: selector 7, the camera
 * screen's flash toggle, and selector 16, the detail screen's loaded photo (the other selectors
 * stay in the copy in src/outside/java).
 */
public final class MultiTaskHandler implements Function1, ItemResultListener<PhotoViewEvent, ApiPhoto> {
    public final int selector;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General form. The three values must have the types the chosen selector's branch casts them
     * to, or the cast fails when the method runs.
     */
    public MultiTaskHandler(Object obj, Object obj2, Object obj3, int i) {
        selector = i;
        first = obj;
        second = obj2;
        third = obj3;
    }

    /**
     * Selector 7: the flash toggle asks for the flash on or off. The front lens has no flash, so
     * there nothing changes; otherwise the camera's flash is updated and the toggle shows it.
     */
    @Override
    public final Object invoke(Object obj) {
        CameraController controller = (CameraController) first;
        UploadSessionState flash = (UploadSessionState) third;
        boolean on = (Boolean) obj;
        if ((Boolean) controller.frontCameraSetting.valueOrDefault(Boolean.FALSE)) {
            return Unit.INSTANCE;
        }
        CameraFacade facade = controller.cameraManager;
        CameraConfiguration configuration = CameraConfiguration.copy(CameraController.DEFAULT_CONFIGURATION,
                new LambdaDispatcher2(12, on ? FlashOption.TORCH : FlashOption.OFF), null, null, 1022);
        facade.executor.execute(new CameraOperation(true, new BoundFunction(facade, 8, configuration)));
        flash.setChecked(on);
        return Unit.INSTANCE;
    }

    /**
     * Selector 16: the photo loaded by id becomes the detail screen's photo, shown with its sets.
     */
    @Override
    public final void onResult(PhotoViewEvent event, ApiPhoto photo) {
        DetailFlux presenter = (DetailFlux) second;
        presenter.selectPhoto(PlateMapper.toPhoto(photo));
    }
}
