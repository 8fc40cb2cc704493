package unnamed;

import android.view.View;

import ru.mibevia.numbers.R;

/**
 * The camera screen's component (CameraActivity): its view, the output file the caller gave under
 * "output_photo_file_uri", and what CameraScreenProvider builds and caches here.
 */
public final class ScreenOwner implements Consumable {
    public final ParentFragment fragment;
    public final Object analytics;
    public Object cameraController;
    public Object host;
    public Object accountStore;
    public Object overlay;
    public View rootView;

    public ScreenOwner(ParentFragment fragment, Analytics analytics) {
        this.fragment = fragment;
        this.analytics = analytics;
    }

    public final View rootView() {
        if (rootView == null) {
            rootView = fragment.getLayoutInflater().inflate(R.layout.activity_camera, null, false);
        }
        return rootView;
    }

    public final OutputPhotoUri settings() {
        return (OutputPhotoUri) fragment.getIntent().getParcelableExtra("output_photo_file_uri");
    }

    @Override
    public final View getView() {
        return rootView();
    }

    /** Building the camera controller wires the screen. */
    @Override
    public final AppStartup getController() {
        return (AppStartup) new CameraScreenProvider(this, 0).get();
    }
}
