/*
 * Activity that previews a camera picture named by the launching intent, lets the user crop it and
 * returns the chosen picture as the result. onCreate wires a PictureFlowController to the preview
 * view, passing callbacks that build requests, start crops and return results. CropOperations
 * listeners update two saved values, isCropped and croppedUri. These decide which URI is shown and
 * returned, and they are kept in the state registry. loadPreview re-shows the flow whenever the
 * picture changes.
 */
package com.norlavia.android.multiselectgallery.camera;

import savedstate.SavedBoolean;
import savedstate.SavedValue;

import gallery.CroppedPicture;
import gallery.GalleryComponent;
import gallery.GalleryEvents;

import di.Injector;

import cropresult.CropOptions;
import cropresult.CropResultHelper;

import croptask.CropTaskState;
import croptask.CropTaskStorage;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import com.norlavia.android.multiselectgallery.ui.FitImageSizeDraweeView;

import cropper.CropOperations;
import cropper.CropSuccess;

import imagecache.ImageCache;

import logging.ErrorLogger;

import pictureflow.PictureFlowController;
import pictureflow.PictureFlowFactory;

import request.PictureRequest;

import screen.BaseActivity;

public class CameraResultPreviewActivity extends BaseActivity {

  /**
   * Supplies the intent reader, the request factory and analytics used throughout.
   */
  public final GalleryComponent tracker = Injector.get(GalleryComponent.class);

  public FitImageSizeDraweeView previewView;

  /**
   * Holds the crop output URI; null whenever the original picture is selected.
   */
  public final SavedValue<Uri> croppedUri = new SavedValue<>("camera_result_preview_cropped_uri");
  public final SavedBoolean isCropped = new SavedBoolean("camera_result_preview_is_cropped", Boolean.FALSE);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    previewView = new FitImageSizeDraweeView(this);
    setContentView(previewView);
    getWindow().getDecorView().setBackgroundColor(Color.BLACK);

    PictureRequest fakeRequest = tracker.requestReader().read(getIntent());

    // Dropping any cached image for this URI makes the preview decode the file as it is now.
    ImageCache.getInstance().invalidate(fakeRequest.uri);

    // Both values are registered before the show call below reads them.
    stateRegistry().register(isCropped);
    stateRegistry().register(croppedUri);

    CropResultHelper cropActivityResultHelper = new CropResultHelper();
    // The result defaults to canceled, so any exit other than returnResult reports
    // RESULT_CANCELED.
    setResult(RESULT_CANCELED, cropActivityResultHelper.canceledIntent(fakeRequest));

    CropOperations cropOperations = new CropOperations(
      this,
      launcher(),
      results()
    );
    CropTaskStorage cropTaskStorage = new CropTaskStorage(
      stateRegistry()
    );

    PictureFlowController pictureFlowController = PictureFlowFactory.create(
      this,
      dialogs("multiselect_gallery_dialog"),
      navigation(),
      numberToCrop -> createRequest(fakeRequest, numberToCrop),
      new CropOptions(),
      (pictures, returnBackFromCrop) -> returnResult(cropTaskStorage, fakeRequest, cropActivityResultHelper, pictures, returnBackFromCrop),
      cropResponse -> saveCropResult(cropOperations, fakeRequest, cropResponse),
      true,
      false,
      false,
      cropTaskStorage,
      tracker.analytics(),
      null,
      true
    );

    pictureFlowController.setOnFinishListener(this::finish);

    // If the controller is already showing, it is left as is. Otherwise it starts at index 0 with
    // the cropped URI when isCropped is true, else the original.
    if (!pictureFlowController.isShowing()) {
      pictureFlowController.show(
        previewView,
        ((Boolean) isCropped.get()) ?
          new String[]{croppedUri.get().toString()} :
          new String[]{fakeRequest.uri.toString()},
        0
      );
    }

    cropOperations.setOnSuccessListener(res -> onCropSuccess(pictureFlowController, res));
    cropOperations.setOnCancelListener(CameraResultPreviewActivity::doNothing);
    cropOperations.setOnOriginalListener(uri -> showOriginal(pictureFlowController, fakeRequest, uri));
    cropOperations.setOnErrorListener(this::onCropError);
  }

  private static void doNothing() {
    // do nothing
  }

  /**
   * The index is ignored; the original URI is paired with the current crop output, which may be
   * null, and an empty history.
   */
  public final CroppedPicture createRequest(PictureRequest fakeRequest, int i) {
    return new CroppedPicture(
      fakeRequest.uri,
      croppedUri.get(),
      ""
    );
  }

  public final void returnResult(CropTaskStorage cropTaskStorage, PictureRequest fakeRequest,
                                 CropResultHelper cropActivityResultHelper,
                                 boolean requestApproveInsteadOfApprove, int i) {
    tracker.analytics().trackLabeledEvent(GalleryEvents.CAMERA_RESULT_PREVIEW, GalleryEvents.APPROVE, GalleryEvents.RESULT_LABEL);

    // The history comes from the stored crop task for the original URI, or is empty when no task
    // is stored.
    CropTaskState cropTaskState = cropTaskStorage.get(fakeRequest.uri);
    String cropHistory = cropTaskState == null ? "" : cropTaskState.history;

    // The returned picture is the crop output when isCropped is true, otherwise the original URI.
    Intent result = cropActivityResultHelper.resultIntent(
      ((Boolean) isCropped.get()) ?
        new CroppedPicture(
          croppedUri.get(),
          null,
          cropHistory
        ) :
        new CroppedPicture(
          fakeRequest.uri,
          null,
          cropHistory
        )
    );

    resultSender().finishWithResult(RESULT_OK, result);
  }

  public final void saveCropResult(CropOperations cropOperations, PictureRequest fakeRequest,
                                   CroppedPicture cropResponse) {
    // Any failure while starting the crop is logged and swallowed, leaving the preview open.
    try {
      tracker.analytics().trackEvent(GalleryEvents.CAMERA_RESULT_PREVIEW, GalleryEvents.CROP);

      // A freshly created request provides the destination URI that the crop writes to.
      PictureRequest cropRequest = tracker.requestFactory().create();
      cropOperations.startCrop(fakeRequest.uri, cropRequest.uri);
    } catch (Exception e) {
      ErrorLogger.log(e);
    }
  }

  public final void onCropSuccess(PictureFlowController pictureFlowController,
                                  CropSuccess success) {
    tracker.analytics().trackEvent(GalleryEvents.CAMERA_RESULT_PREVIEW, GalleryEvents.CROP_SUCCESS);
    // State is updated before the preview reloads, so a later approve returns the cropped picture.
    isCropped.set(true);
    croppedUri.set(success.uri);

    ImageCache.getInstance().invalidate(croppedUri.get());

    loadPreview(pictureFlowController, croppedUri.get());
  }

  public final void showOriginal(PictureFlowController pictureFlowController,
                                 PictureRequest fakeRequest,
                                 Uri uri) {
    // Going back to the original clears the crop state, so approval returns the original URI.
    isCropped.set(false);
    croppedUri.set(null);

    loadPreview(pictureFlowController, fakeRequest.uri);
  }

  public final void onCropError(Exception e) {
    // A failed crop falls back to the original picture before the user is told.
    isCropped.set(false);
    croppedUri.set(null);

    messages().show("Произошла ошибка");
  }

  public final void loadPreview(PictureFlowController pictureFlowController, Uri uri) {
    // The finish listener is detached while the controller is reset and shown again, so finish()
    // is not called during that swap. It is reattached afterwards.
    pictureFlowController.setOnFinishListener(null);
    pictureFlowController.reset();

    pictureFlowController.show(
      previewView,
      new String[]{uri.toString()},
      0
    );

    pictureFlowController.setOnFinishListener(this::finish);
  }

}
