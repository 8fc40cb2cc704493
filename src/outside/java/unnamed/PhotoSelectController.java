/*
 * Wires the photo selection screen entirely in its constructor. The constructor null-checks and
 * stores its dependencies, builds a permission query, installs a selection callback on the picker
 * launcher, and subscribes handleEvent to a stream built from the network provider and tied to the
 * lifecycle. Afterwards the object only holds these references.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class PhotoSelectController {
    public final TokenProvider lifecycle;
    public final SearchRequest router;
    public final PhotoPickerLauncher navigator;
    public final NumberPlateScreenController resultStore;
    public final AppConfig analytics;
    public final Presenter permissions;

    public PhotoSelectController(final TokenProvider lifecycle, final NetworkProvider networkProvider, final SearchRequest router, RequestFactory2 requestFactory, final PhotoPickerLauncher navigator, final NumberPlateScreenController resultStore, final AppConfig analytics) {
        super();
        // Only these five arguments are null-checked; navigator and resultStore are stored as
        // given.
        lifecycle.getClass();
        networkProvider.getClass();
        router.getClass();
        requestFactory.getClass();
        analytics.getClass();
        this.lifecycle = lifecycle;
        this.router = router;
        this.navigator = navigator;
        this.resultStore = resultStore;
        this.analytics = analytics;
        // the required permissions plus the camera permission
        final ArrayList list = new ArrayList(2);
        final String[] required = DraweeControllerBuilderPool.requiredPermissions();
        // With two required permissions, the list ends as those two followed by CAMERA, three
        // entries in all. With none, it holds only CAMERA.
        if (required.length > 0) {
            list.ensureCapacity(list.size() + required.length);
            Collections.addAll(list, required);
        }
        list.add("android.permission.CAMERA");
        this.permissions = requestFactory.createQuery((String[])list.toArray(new String[list.size()]));
        navigator.cropState = new PhotoSelectCallback(0, this);
        // The handler receives this controller together with the name and JVM signature of
        // handleEvent. Both attach and collectIn take lifecycle, which binds the subscription to
        // it.
        DimensionUtils.collectIn(ObservableUtils.attach(new CoroutineSwitchWrapper(networkProvider, 2), lifecycle), lifecycle, new ViewStateHandler(2, this, PhotoSelectController.class, "handleEvent", "handleEvent(Lru/mibevia/numbers/photoselect/PhotosSelectController$InEvent;)V", 4, 11));
    }
}
