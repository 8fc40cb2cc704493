/*
 * Supplies one of four camera-screen objects on demand, choosing by the kind fixed at
 * construction. The camera controller, the overlay and the launcher are built once, stored on the
 * shared ScreenOwner and returned from there on later calls, while kind 1 forwards to
 * owner.settings() every time. Building the controller also fills owner.host and
 * owner.accountStore, so a later default-kind call reuses that launcher rather than creating
 * another. The overlay branch matters mostly for its side effect: it reshapes the camera layout
 * around the status bar and any bottom system bar.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

import javax.inject.Provider;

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
        switch (i) {
            case 0: {
                // owner.fragment must be a HostActivity here; it supplies the lifecycle and is the
                // fallback host.
                HostActivity activity = (HostActivity) owner.fragment;
                CameraController cameraController = (CameraController) owner.cameraController;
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
                    // An unset host becomes the fragment's activity and is stored, so every later
                    // branch sees the same host.
                    HostActivity host = (HostActivity) owner.host;
                    if (host == null) {
                        owner.host = activity;
                        host = activity;
                    }
                    Dispatcher dispatcher = host.getDispatcher();
                    IntentLauncher2 accountStore = (IntentLauncher2) owner.accountStore;
                    // The launcher is created once from the host's intentLauncher() and cached on
                    // the owner, where the default branch finds it.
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
                    // All views are looked up on the root view by fixed resource ids and handed to
                    // the controller together with the state, launcher, settings, analytics,
                    // lifecycle and dispatcher gathered above.
                    cameraController = new CameraController(thumbnails, (CameraView) rootView.findViewById(2131296412), (FocusView) rootView.findViewById(2131296628), (ImageView) rootView.findViewById(2131296375), viewModel, accountStore, settings, analytics, dialogState, dispatcher);
                    owner.cameraController = cameraController;
                }
                return cameraController;
            }
            case 1:
                return owner.settings();
            case 2: {
                CameraOverlay overlay = (CameraOverlay) owner.overlay;
                // Layout changes run only while owner.overlay is null, so a repeat call cannot add
                // a second spacer or shift the margins again.
                if (overlay == null) {
                    View rootView = owner.rootView();
                    HostActivity activity = (HostActivity) owner.fragment;
                    ScreenMetrics screenMetrics = activity.screenMetrics();
                    Window window = activity.getWindow();
                    Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(displayMetrics);
                    int visibleHeight = displayMetrics.heightPixels;
                    defaultDisplay.getRealMetrics(displayMetrics);
                    int realHeight = displayMetrics.heightPixels;
                    // getMetrics excludes system decor and getRealMetrics does not, so the gap is
                    // the bottom bar height: real 2340 and visible 2214 give 126, and no gap gives
                    // 0.
                    int bottomInset = realHeight > visibleHeight ? realHeight - visibleHeight : 0;
                    int statusBarHeight = screenMetrics.getStatusBarHeight();
                    // Let the window extend behind the system bars
                    window.clearFlags(512);
                    window.setFlags(512, 512);
                    ViewGroup viewGroup = (ViewGroup) rootView.findViewById(2131296477);
                    View topView = (ViewGroup) rootView.findViewById(2131297125);
                    View bottomView = (ViewGroup) rootView.findViewById(2131296389);
                    overlay = new CameraOverlay();
                    Context context = viewGroup.getContext();
                    View spacer = new View(context);
                    // A full-width, invisible spacer as tall as the status bar is added to the
                    // container.
                    spacer.setLayoutParams(new FrameLayout.LayoutParams(-1, statusBarHeight));
                    spacer.setAlpha(0.0f);
                    viewGroup.addView(spacer);
                    // The top view must have FrameLayout params or this cast throws; its top
                    // margin becomes the status bar height.
                    ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) topView.getLayoutParams();
                    layoutParams.setMargins(0, statusBarHeight, 0, 0);
                    topView.setLayoutParams(layoutParams);
                    // Only when a bottom bar exists does the bottom view get new match-parent
                    // params with a bottom margin of that height, replacing its old params.
                    if (bottomInset > 0) {
                        ViewGroup.MarginLayoutParams bottomParams = new FrameLayout.LayoutParams(-1, -1);
                        bottomParams.setMargins(0, 0, 0, bottomInset);
                        bottomView.setLayoutParams(bottomParams);
                    }
                    owner.overlay = overlay;
                }
                return overlay;
            }
            // Returns the cached launcher, or builds it from the host, falling back to the
            // fragment's activity, which is then stored as host.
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
