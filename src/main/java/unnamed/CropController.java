package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * The crop screen's controller. The first button closes the screen, the second returns the image
 * uncut, the third crops the window's part of the image into the result uri as JPEG at quality 90.
 * An answer goes back as RESULT_OK with a CropResult under "result_cropped_image"; a failed crop
 * runs onError. A progress dialog shows while the crop is written.
 */
public final class CropController implements AppStartup {
    public final CropImageView cropImageView;
    public final Uri sourceUri;
    public final Uri resultUri;
    public final Activity launcher;
    public final Runnable onError;
    public AlertDialog progressDialog;

    public CropController(CropImageView cropImageView, View closeButton, View keepButton, View cropButton, Uri sourceUri, Uri resultUri, Activity launcher, Runnable onError) {
        this.cropImageView = cropImageView;
        this.sourceUri = sourceUri;
        this.resultUri = resultUri;
        this.launcher = launcher;
        this.onError = onError;
        cropImageView.setShowProgressBar(false);
        cropImageView.setOnCropImageCompleteListener((view, result) -> {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            if (result.getUri() == null) {
                onError.run();
                return;
            }
            finishWith(new CropResult(sourceUri, result.getUri()));
        });
        closeButton.setOnClickListener(v -> launcher.finish());
        keepButton.setOnClickListener(v -> finishWith(new CropResult(sourceUri, sourceUri)));
        cropButton.setOnClickListener(v -> crop());
    }

    public void crop() {
        // A crop rectangle equal to the whole image means nothing was cut. The source Uri is
        // returned as both the original and the cropped image, and nothing is written to the
        // result uri.
        if (cropImageView.getCropRect().equals(cropImageView.getWholeImageRect())) {
            finishWith(new CropResult(sourceUri, sourceUri));
            return;
        }
        // With no completion listener the crop result would go nowhere.
        if (cropImageView.H == null) {
            Log.w("CropController", "mOnCropImageCompleteListener is not set");
            return;
        }
        cropImageView.h(resultUri, Bitmap.CompressFormat.JPEG, 90);
        progressDialog = new AlertDialog.Builder(launcher).setMessage(2131820645).setCancelable(false).show();
    }

    public void finishWith(CropResult cropResult) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("result_cropped_image", cropResult);
        intent.putExtras(bundle);
        launcher.setResult(Activity.RESULT_OK, intent);
        launcher.finish();
    }
}
