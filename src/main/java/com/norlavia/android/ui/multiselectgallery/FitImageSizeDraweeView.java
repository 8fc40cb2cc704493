/*
 * Shows an image through Fresco, decoded at the view's own laid-out size. setPixelPerfectImageUri
 * stores the uri and raises a pending flag. The request is built at once if the view already has a
 * size; otherwise onLayout retries the same update on the next layout pass. Clearing the flag once
 * the request is built means each uri is requested only once, so later layouts keep the current
 * controller.
 */
package com.norlavia.android.ui.multiselectgallery;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FitImageSizeDraweeView extends SimpleDraweeView
{

	private Uri imageUri;
	private boolean pixelPerfectPending = false;

	public FitImageSizeDraweeView(Context context)
	{
		super(context);
	}

	public FitImageSizeDraweeView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public FitImageSizeDraweeView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	public void setPixelPerfectImageUri(Uri uri)
	{
		this.imageUri = uri;
		pixelPerfectPending = true;
		updatePixelPerfectImage(getWidth(), getHeight());
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		updatePixelPerfectImage(getWidth(), getHeight());
	}

	private void updatePixelPerfectImage(int width, int height)
	{
		if (imageUri == null)
		{
			return;
		}
		if (!pixelPerfectPending)
		{
			return;
		}
		// Before the first layout width and height are 0, so the request waits for onLayout rather
		// than asking for a zero-sized decode.
		if (width < 1 || height < 1)
		{
			return;
		}
		pixelPerfectPending = false;

		ImageRequest request = ImageRequestBuilder.newBuilderWithSource(imageUri)
			.setResizeOptions(new ResizeOptions(width, height))
			.build();

		DraweeController controller = Fresco.newDraweeControllerBuilder()
			.setOldController(getController())
			.setImageRequest(request)
			.build();

		setController(controller);

	}
}
