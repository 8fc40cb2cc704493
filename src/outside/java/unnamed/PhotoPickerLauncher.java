/*
 * Starts photo picking and wires up where the results come back. The constructor sets hasCamera
 * from a registry lookup and builds a stored "imageAmountToSelect" property that defaults to 30.
 * It binds handler kinds 0 to 2 to each of the three sources and their FileCache launchers, hooks
 * capture and cancel on activityHost, and registers a click binder with the dialog host.
 * launchPicker sends an intent to PhotoPickerActivity below API 33. From 33 on it opens dialogHost
 * in either branch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.norlavia.android.multiselectgallery.pickerphoto.ui.PhotoPickerActivity;

import java.util.ArrayList;

public final class PhotoPickerLauncher {

    public final LaunchParams launchParams;
    public final Callbacks callbacks;
    public final Permissions permissions;
    public final CameraOutputPhotoManager activityHost;
    public final Context2 maxImageSize;
    public final MediaPickerHost dialogHost;

    public ResultListener3 cropListener;
    public CropState cropState;

    public final boolean hasCamera;

    /**
     * A fixed 2048 by 2048 size; the constructor stores its own size argument in maxImageSize
     * instead.
     */
    public static final Context2 maxImageSize2 = new Context2(2048, 2048);
    /**
     * Holds one property reference, which launchPicker uses as the key when it reads
     * imageAmountProperty.
     */
    public static final PropertyReference[] properties;

    public final MessageSender imageAmountProperty;

    static {
        PropertyReference[] props = new PropertyReference[1];

        props[0] = new PropertyRef(PhotoPickerLauncher.class, "imageAmountToSelect", "getImageAmountToSelect()I");
        TypeTokens.INSTANCE.getClass();

        properties = props;
    }

    public PhotoPickerLauncher(LaunchParams launchParams,
                               Callbacks callbacks,
                               Permissions permissions,
                               CameraOutputPhotoManager activityHost,
                               AppContext appContext,
                               Context2 maxImageSize,
                               MediaPickerHost dialogHost) {

        maxImageSize.getClass();
        this.launchParams = launchParams;
        this.callbacks = callbacks;
        this.permissions = permissions;
        this.activityHost = activityHost;
        this.maxImageSize = maxImageSize;
        this.dialogHost = dialogHost;

        // True only when the registry has an entry for key 1; launchPicker checks it only on API
        // 33 and later.
        this.hasCamera = callbacks.registry.find(1) != null;

        // The default image count, used when no stored value exists.
        Integer integer = 30;
        properties[0].getClass();
        // Integer's class never equals ArrayList's, so this guard passes and the builder below
        // runs.
        if (TypeTokens.classOf(Integer.class).equals(TypeTokens.classOf(ArrayList.class))) {
            Failures.fail(Texts.concat("Property(", "imageAmountToSelect",
                    ") Error: for ArrayList delegates use listStateProperty instead."));
            throw null;
        }
        // Ties the value to appContext under the name imageAmountToSelect, so the selected amount
        // is kept there rather than in this object.
        BundleProperty delegate = new PropertyBuilder(TypeTokens.classOf(Integer.class), "imageAmountToSelect", appContext, integer).build();
        this.imageAmountProperty = new MessageSender(28, delegate);

        // launchParams, callbacks and permissions each get the same three handler kinds, all bound
        // to this launcher.
        Source[] sources = new Source[]{launchParams, callbacks, permissions};
        int i = 0;
        int length = sources.length;

        while (i < length) {
            Source source = sources[i];

            LambdaHandler callbackLambda = new LambdaHandler(this, 0);
            source.getClass();

            CallbackAdapter callback = new CallbackAdapter(source, 0, callbackLambda);

            // Casts each source's launcher to FileCache; a launcher of any other type makes the
            // constructor throw ClassCastException.
            FileCache view = (FileCache) source.launcher;
            view.resultCallback = callback;

            source.listener = new LambdaHandler(this, 1);

            LambdaHandler cropLambda = new LambdaHandler(this, 2);
            LambdaCallback cropCallback = new LambdaCallback(0, cropLambda);
            view.cropCallback = cropCallback;

            ++i;
        }

        // Captures and cancellations from the camera host are routed back through handler kinds 3
        // and 4.
        CameraOutputPhotoManager host = this.activityHost;
        host.captureHandler = new LambdaHandler(this, 3);
        host.cancelHandler = new LambdaHandler(this, 4);

        // Registers with the dialog host's observers, so actions in that dialog reach this
        // launcher.
        ClickBinder actionHandler = new ClickBinder(3, this);
        ((ObserverRegistry) this.dialogHost.observers).register(actionHandler);

    }

    public final void launchPicker() {
        // Before Android 13 the in-app gallery picker is started directly
        if (Build.VERSION.SDK_INT < 33) {
            // Reads the current amount through the property reference; the stored value must be a
            // Number, for example the default 30.
            PropertyReference prop = properties[0];
            Object amountObj = imageAmountProperty.getValue(this, prop);
            int imageAmount = ((Number) amountObj).intValue();
            Context2 size = maxImageSize;
            size.getClass();

            LaunchParams params = this.launchParams;

            FileCache view = (FileCache) params.launcher;
            SearchState state = params.searchState;
            Context ctx = params.context;
            String screenName = params.screenName;

            state.getClass();
            ctx.getClass();

            // The extras pass the selection limit and the cache size, allow the camera, turn off
            // the new flow, long click and descriptions, and carry the screen name.
            Intent intent = new Intent(ctx, PhotoPickerActivity.class);
            intent.putExtra("gallery_max_selected", imageAmount);
            intent.putExtra("gallery_allow_camera", true);
            intent.putExtra("gallery_max_width_image_in_cache", size.width);
            intent.putExtra("gallery_max_height_image_in_cache", size.height);
            intent.putExtra("gallery_new_flow", false);
            intent.putExtra("gallery_long_click_enabled", false);
            intent.putExtra("gallery_is_description_enabled", false);
            intent.putExtra("gallery_show_description_preview", false);
            intent.putExtra("gallery_screen_name", screenName);

            // launchParams is sources[0], so its result comes back through the resultCallback set
            // on this same FileCache in the constructor loop.
            view.launch(intent);

        } else if (hasCamera) {
            MediaPickerHost view = dialogHost;
            view.open();

        } else {
            dialogHost.open();
        }
    }
}
