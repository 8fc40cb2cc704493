/*
 * Lazily builds and hands out the parts of an image crop screen for an ImageSourceController,
 * which holds the cached toolbar, crop controller and intent launcher. Each call reads the owner's
 * fields again, so a value cached through one provider is seen by every other provider that shares
 * the owner. Building the crop controller needs the owner's root view and host, and it also passes
 * on the owner's callback.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Selects what getValue supplies: 0 the toolbar controller, 1 the result uri, 2 the crop controller,
 * 3 the intent launcher, anything else the source uri. Cases 0, 2 and 3 cache their result on the
 * owner, so later calls return the same instance.
 */
public final class CropProvider implements Provider2 {
    public final int selector;
    public final ImageSourceController owner;

    public CropProvider(ImageSourceController holder, int i) {
        this.selector = i;
        this.owner = holder;
    }

    @Override
    public final Object getValue() {
        int i = this.selector;
        ImageSourceController owner2 = this.owner;
        switch (i) {
            case 0:
                Object toolbarController = owner2.toolbarController;
                if (toolbarController != null) {
                    return toolbarController;
                }
                // The toolbar becomes the host's support action bar, and pressing its navigation
                // button finishes the host.
                View e = owner2.getView();
                ParentFragment host = owner2.host;
                Toolbar toolbar = (Toolbar) e.findViewById(2131297124);
                host.setSupportActionBar(toolbar);
                toolbar.setNavigationOnClickListener(v -> host.finish());
                return owner2.toolbarController = toolbar;
            case 1:
                return owner2.getResultImageUri();
            case 2:
                CropController cropController = owner2.cropController;
                if (cropController != null) {
                    return cropController;
                }
                // The image is read from the source uri and the crop is written to the result uri.
                Uri resultUri = owner2.getResultImageUri();
                Uri uri = owner2.getSourceImageUri();
                View view3 = owner2.inflateRootView();
                // Fills the owner's intentLauncher from the host in the same way case 3 does, so
                // whichever case runs first, both end up with the same launcher object.
                ParentFragment store = owner2.intentLauncher;
                if (store == null) {
                    store = owner2.host;
                    owner2.intentLauncher = store;
                }
                CropImageView cropImageView = (CropImageView) view3.findViewById(2131296687);
                View findViewById = view3.findViewById(2131296492);
                View findViewById2 = view3.findViewById(2131296499);
                View findViewById3 = view3.findViewById(2131296500);
                CropController controller = new CropController(cropImageView, findViewById, findViewById2, findViewById3, uri, resultUri, store, owner2.callback);
                // The image load starts before the controller is cached on the next line, and a
                // later call for case 2 returns that cached controller without starting another
                // load.
                cropImageView.setImageUriAsync(uri);
                owner2.cropController = controller;
                return controller;
            case 3:
                ParentFragment store2 = owner2.intentLauncher;
                if (store2 != null) {
                    return store2;
                }
                ParentFragment requestStore = owner2.host;
                return owner2.intentLauncher = requestStore;
            default:
                return owner2.getSourceImageUri();
        }
    }
}
