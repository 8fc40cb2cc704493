package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.norlavia.android.crop.ui.CropActivity;

import java.io.File;

/**
 * The camera picture's preview (CameraResultPreviewActivity): the shot from "output_photo_file_uri"
 * is shown; the user may crop it (CropActivity into a new file of the cache), go back to the
 * original, or approve. Approval answers RESULT_OK with the shown picture as a CropResult under
 * "result_cropped_image" (source: the shot); leaving without approval answers RESULT_CANCELED.
 * The crop is kept in the screen's saved state (CropPreviewState), so it outlives a recreation.
 */
public final class PhotoCaptureState implements ViewProvider3, AppStartup {
    public final ParentFragment host;
    public final Uri originalUri;
    public final CropPreviewState cropState;
    public final ImageView preview;
    public final Button cropButton;
    public final Button originalButton;
    public final Button approveButton;
    public final LinearLayout view;
    public final ActivityResultLauncher<Intent> cropLauncher;

    public PhotoCaptureState(ParentFragment host) {
        this.host = host;
        OutputPhotoUri output = host.getIntent().getParcelableExtra("output_photo_file_uri");
        this.originalUri = Uri.fromFile(output.file);
        this.cropState = new CropPreviewState(host.getDispatcher());
        this.preview = new ImageView(host);
        preview.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        this.cropButton = new Button(host);
        cropButton.setText("Обрезать");
        cropButton.setOnClickListener(v -> crop());
        this.originalButton = new Button(host);
        originalButton.setText("Оригинал");
        originalButton.setOnClickListener(v -> showOriginal());
        this.approveButton = new Button(host);
        approveButton.setText("Готово");
        approveButton.setOnClickListener(v -> approve());
        this.view = new LinearLayout(host);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.BLACK);
        view.addView(preview);
        view.addView(cropButton);
        view.addView(originalButton);
        view.addView(approveButton);
        this.cropLauncher = host.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                CropResult cropped = result.getData().getParcelableExtra("result_cropped_image");
                if (cropped != null) {
                    setCroppedUri(cropped.uri);
                    show(cropped.uri);
                }
            }
        });
        host.setResult(Activity.RESULT_CANCELED);
        show(croppedUri() != null ? croppedUri() : originalUri);
    }

    /** The crop's uri while the crop is shown, else null. */
    public Uri croppedUri() {
        boolean cropped = (Boolean) cropState.croppedProperty.getValue(cropState, CropPreviewState.delegatedProperties[1]);
        return cropped ? (Uri) cropState.uriProperty.getValue(cropState, CropPreviewState.delegatedProperties[0]) : null;
    }

    public void setCroppedUri(Uri uri) {
        cropState.uriProperty.setValue(cropState, CropPreviewState.delegatedProperties[0], uri);
        cropState.croppedProperty.setValue(cropState, CropPreviewState.delegatedProperties[1], uri != null);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public AppStartup getController() {
        return this;
    }

    public void crop() {
        File target = new File(host.getCacheDir(), "camera_crop_" + System.currentTimeMillis() + ".jpg");
        cropLauncher.launch(new Intent(host, CropActivity.class).putExtra("extra_source_image_uri", originalUri)
                .putExtra("extra_result_image_uri", Uri.fromFile(target)));
    }

    public void showOriginal() {
        setCroppedUri(null);
        show(originalUri);
    }

    public void approve() {
        Uri picture = croppedUri() != null ? croppedUri() : originalUri;
        host.setResult(Activity.RESULT_OK, new Intent().putExtra("result_cropped_image", new CropResult(originalUri, picture)));
        host.finish();
    }

    public void show(Uri uri) {
        // A new uri each time, so the view loads the picture again even under the same path.
        preview.setImageURI(null);
        preview.setImageURI(uri);
        originalButton.setVisibility(croppedUri() != null ? View.VISIBLE : View.GONE);
    }
}
