package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.IOException;

/**
 * Selects what get_2 supplies: 0 the toolbar controller, 1 the result uri, 2 the crop controller,
 * 3 the intent launcher, anything else the source uri. Cases 0, 2 and 3 cache their result on the
 * owner, so later calls return the same instance.
 */
public final class CropProvider implements Provider2 {
    public final int selector;
    public final CropHolder owner;

    public CropProvider(CropHolder holder, int i) {
        this.selector = i;
        this.owner = holder;
    }

    @Override
    public final Object get_2() {
        int i = this.selector;
        CropHolder owner2 = this.owner;
        switch (i) {
            case 0:
                ToolbarController toolbarController = owner2.toolbarController;
                if (toolbarController != null) {
                    return toolbarController;
                }
                // The owner's view must already exist, because the toolbar is found in it.
                View e = owner2.getView();
                FragmentHost host = owner2.host;
                return owner2.toolbarController = new ToolbarController((Toolbar) e.findViewById(2131297124), host);
            case 1:
                return owner2.getResultUri();
            case 2:
                CropController cropController = owner2.cropController;
                if (cropController != null) {
                    return cropController;
                }
                Uri resultUri = owner2.getResultUri();
                Uri uri = owner2.getSourceUri();
                View view3 = owner2.getView();
                Context context = (BaseActivity) owner2.getHost();
                ConfigPresenter configPresenter = ((BaseActivity) owner2.getHost()).configPresenter();
                // The state registry is created on demand. The same check is repeated below, and
                // once one check creates it, the later ones reuse it.
                UploadCallback2 uploadCallback2 = owner2.stateRegistry;
                if (uploadCallback2 == null) {
                    StateOwner host2 = owner2.getHost();
                    UploadCallback2 uploadCallback22 = new UploadCallback2(7, host2);
                    owner2.stateRegistry = uploadCallback22;
                    uploadCallback2 = uploadCallback22;
                }
                // Each part keeps its saved state under its own scope name, so the dialog, widget
                // and controller state do not collide.
                StateScope fsPrefs = ((StateOwner) uploadCallback2.owner).scope("crop_progress_dialog");
                String string = context.getString(2131820645);
                EventSource eventSource = new EventSource(fsPrefs, configPresenter, new ContextScope2(context, string));
                UploadCallback2 uploadCallback23 = owner2.stateRegistry;
                if (uploadCallback23 == null) {
                    StateOwner host3 = owner2.getHost();
                    UploadCallback2 uploadCallback24 = new UploadCallback2(7, host3);
                    owner2.stateRegistry = uploadCallback24;
                    uploadCallback23 = uploadCallback24;
                }
                CropImageView cropImageView = (CropImageView) view3.findViewById(2131296687);
                View findViewById = view3.findViewById(2131296492);
                View findViewById2 = view3.findViewById(2131296499);
                View findViewById3 = view3.findViewById(2131296500);
                StateScope fsPrefs2 = ((StateOwner) uploadCallback23.owner).scope("crop_widget");
                PhotoPickerView2 photoPickerView22 = new PhotoPickerView2(cropImageView, findViewById, findViewById2, findViewById3, eventSource, fsPrefs2);
                IntentLauncher2 store = owner2.intentLauncher;
                if (store == null) {
                    store = ((BaseActivity) owner2.getHost()).intentLauncher();
                    owner2.intentLauncher = store;
                }
                UploadCallback2 uploadCallback25 = owner2.stateRegistry;
                if (uploadCallback25 == null) {
                    StateOwner host4 = owner2.getHost();
                    UploadCallback2 uploadCallback26 = new UploadCallback2(7, host4);
                    owner2.stateRegistry = uploadCallback26;
                    uploadCallback25 = uploadCallback26;
                }
                Callback2 finishAction = owner2.finishAction;
                StateScope controllerScope = ((StateOwner) uploadCallback25.owner).scope("crop_controller");
                CropController controller = new CropController(24);
                SavedValue property = new SavedValue("is_first_time_created", null, 6);
                controllerScope.register(property);
                Object value = property.defaultValue;
                Object stored = property.getValue(value);
                int degrees = 0;
                // The flag is set true only when no stored value was found under this key. The
                // image load and rotation below run only when it reads true.
                property.value = stored == null;
                // Listeners and both callbacks are attached before the image load starts, so a
                // failure while reading EXIF already has an error callback to go to.
                Callback3 callback3 = new Callback3(store, 1);
                ((View) photoPickerView22.rotateButton).setOnClickListener(callback3);
                ClickListener2 clickListener2 = new ClickListener2(resultUri, 2, store);
                ((View) photoPickerView22.galleryButton).setOnClickListener(clickListener2);
                DeferredClickListener deferredClickListener = new DeferredClickListener(photoPickerView22, resultUri, store, uri);
                ((View) photoPickerView22.cameraButton).setOnClickListener(deferredClickListener);
                photoPickerView22.resultCallback = new MultiTaskHandler(resultUri, photoPickerView22, store, 9);
                photoPickerView22.errorCallback = new MultiTaskHandler(finishAction, photoPickerView22, store, 10);
                if ((Boolean) property.getValue(value)) {
                    CropImageView cropImageView2 = (CropImageView) photoPickerView22.cropImageView;
                    cropImageView2.setImageUriAsync(resultUri);
                    try {
                        ContentResolver contentResolver = cropImageView2.getContext().getContentResolver();
                        ExifReader reader = new ExifReader(contentResolver.openInputStream(resultUri));
                        SavedValue rotationProperty = (SavedValue) photoPickerView22.rotationProperty;
                        // Maps the EXIF orientation to a rotation in degrees.
                        switch (reader.getOrientation()) {
                            // Codes 1 and 2 and any unknown value leave degrees at 0. The mirrored
                            // codes 4, 5 and 7 share the rotation of their neighbours, and no flip
                            // is applied.
                            case 3:
                            case 4:
                                degrees = 180;
                                break;
                            case 5:
                            case 8:
                                degrees = 270;
                                break;
                            case 6:
                            case 7:
                                degrees = 90;
                                break;
                            default:
                                break;
                        }
                        rotationProperty.value = degrees;
                    } catch (IOException e2) {
                        MultiTaskHandler multiTaskHandler = (MultiTaskHandler) photoPickerView22.errorCallback;
                        if (multiTaskHandler != null) {
                            multiTaskHandler.handle(e2);
                        }
                    }
                }
                // Cached only after everything is wired, so a throw above leaves the field null
                // and the next call builds it again.
                owner2.cropController = controller;
                return controller;
            case 3:
                IntentLauncher2 store2 = owner2.intentLauncher;
                if (store2 != null) {
                    return store2;
                }
                // Shares the owner's intentLauncher field with case 2, so both hand out the same
                // instance.
                IntentLauncher2 requestStore = ((BaseActivity) owner2.getHost()).intentLauncher();
                return owner2.intentLauncher = requestStore;
            default:
                return owner2.getSourceUri();
        }
    }
}
