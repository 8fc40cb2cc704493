package unnamed;

import android.view.View;
import android.widget.ImageView;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

import ru.mibevia.numbers.R;

/**
 * The camera screen's component: its view, and the camera controller built once over it for the
 * output file named by "output_photo_file_uri".
 */
public final class ScreenOwner implements Consumable {
    public final ParentFragment fragment;
    public Object cameraController;
    public View rootView;

    public ScreenOwner(ParentFragment fragment) {
        this.fragment = fragment;
    }

    public View rootView() {
        if (rootView == null) {
            rootView = fragment.getLayoutInflater().inflate(R.layout.activity_camera, null, false);
        }
        return rootView;
    }

    @Override
    public View getView() {
        return rootView();
    }

    public OutputPhotoUri getOutputUri() {
        return (OutputPhotoUri) fragment.getIntent().getParcelableExtra("output_photo_file_uri");
    }

    @Override
    public AppStartup getController() {
        if (cameraController == null) {
            View rootView = rootView();
            cameraController = new CameraController((ImageView) rootView.findViewById(2131297075), rootView.findViewById(2131297093),
                    (CameraView) rootView.findViewById(2131296412), (FocusView) rootView.findViewById(2131296628),
                    rootView.findViewById(2131296375), fragment, getOutputUri(), fragment.contextFor("camera"), fragment.getLifecycle());
        }
        return (AppStartup) cameraController;
    }
}
