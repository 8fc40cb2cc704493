package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

import javax.inject.Provider;

/**
 * Builds, on first request, one screen component chosen by kind, and caches it on the owner. Later
 * calls return the cached instance.
 */
public final class CameraScreenProvider implements Provider {
    public final int kind;
    public final ScreenOwner owner;

    public CameraScreenProvider(ScreenOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        ScreenOwner owner = this.owner;
        // Kind 0 gives the camera controller, 1 the settings, and 2 the overlay. Every other kind
        // gives the account store. Kind 2 stays in the copy in src/outside/java.
        switch (i) {
            case 0: {
                HostActivity activity = (HostActivity) owner.fragment;
                CameraController cameraController = (CameraController) owner.cameraController;
                // The controller is assembled only once. After that, the instance stored on
                // owner.cameraController is reused.
                if (cameraController == null) {
                    View rootView = owner.rootView();
                    Lifecycle dialogState = activity.getLifecycle();
                    OutputPhotoUri settings = owner.settings();
                    ImageView albumThumb = (ImageView) owner.rootView().findViewById(2131296623);
                    UploadSessionState viewModel = new UploadSessionState(albumThumb);
                    View thumbsRoot = owner.rootView();
                    ImageView firstImageView = (ImageView) thumbsRoot.findViewById(2131297075);
                    ImageView secondImageView = (ImageView) thumbsRoot.findViewById(2131297093);
                    TextView textView = (TextView) thumbsRoot.findViewById(2131297179);
                    MultiRoleHolder thumbnails = new MultiRoleHolder(firstImageView, secondImageView, textView);
                    Analytics analytics = (Analytics) owner.analytics;
                    HostActivity host = (HostActivity) owner.host;
                    // If no host is stored, the fragment's activity is used and saved, so later
                    // lookups get the same one.
                    if (host == null) {
                        owner.host = activity;
                        host = activity;
                    }
                    Dispatcher dispatcher = host.getDispatcher();
                    IntentLauncher2 accountStore = (IntentLauncher2) owner.accountStore;
                    // A host that is already stored wins over the fragment's activity as the
                    // source of the account store.
                    if (accountStore == null) {
                        HostActivity currentHost = (HostActivity) owner.host;
                        if (currentHost != null) {
                            activity = currentHost;
                        } else {
                            owner.host = activity;
                        }
                        accountStore = activity.intentLauncher();
                        owner.accountStore = accountStore;
                    }
                    cameraController = new CameraController(thumbnails, (CameraView) rootView.findViewById(2131296412), (FocusView) rootView.findViewById(2131296628), (ImageView) rootView.findViewById(2131296375), viewModel, accountStore, settings, analytics, dialogState, dispatcher);
                    // This is cached before returning, so the views above are looked up and wired
                    // only once.
                    owner.cameraController = cameraController;
                }
                return cameraController;
            }
            case 1:
                return owner.settings();
            // The fragment's activity becomes the host when none is stored. The resulting store is
            // cached on the owner.
            default: {
                IntentLauncher2 accountStore = (IntentLauncher2) owner.accountStore;
                if (accountStore == null) {
                    HostActivity host = (HostActivity) owner.host;
                    if (host == null) {
                        host = (HostActivity) owner.fragment;
                        owner.host = host;
                    }
                    accountStore = host.intentLauncher();
                    owner.accountStore = accountStore;
                }
                return accountStore;
            }
        }
    }
}
