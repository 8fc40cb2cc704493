package com.norlavia.android.multiselectgallery.ui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Image view that reloads its image at the view's own pixel size once layout gives it a non-zero
 * width and height.
 */
public class FitImageSizeDraweeView extends SimpleDraweeView {

  public Uri imageUri;
  public boolean resizePending = false;

  public FitImageSizeDraweeView(Context context) {
    super(context);
  }

  public FitImageSizeDraweeView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FitImageSizeDraweeView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Does nothing until a URI is set, a resize is pending and both sizes are at least 1; before the
   * first layout the view measures 0x0.
   */
  public final void resizeImage(int targetWidth, int targetHeight) {
    if (imageUri != null && resizePending && targetWidth >= 1 && targetHeight >= 1) {
      // Cleared first so later layouts at any size do not build a new controller for the same URI.
      resizePending = false;

      final ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(imageUri);
      requestBuilder.setResizeOptions(new ResizeOptions(targetWidth, targetHeight));
      final ImageRequest request = requestBuilder.build();

      final PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
      // Hands the current controller to the builder so the view's existing controller can be
      // reused.
      builder.setOldController(getController());
      builder.setImageRequest(request);

      setController(builder.build());
    }
  }

  @Override public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Runs the deferred load once layout knows the final size.
    resizeImage(getWidth(), getHeight());
  }

  /**
   * Before layout this only records the URI; the load then happens in onLayout.
   */
  public void setPixelPerfectImageUri(Uri uri) {
    imageUri = uri;
    resizePending = true;
    resizeImage(getWidth(), getHeight());
  }
}
