package unnamed;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Image binding for ImageFailureHandler: loads uri into the view (lowResUri first when given),
 * with an ImageFailureHandler that rebinds once on failure unless reloaded is set.
 */
public final class Objects3 {

    public static void bindImage(Uri uri, SimpleDraweeView view, Uri lowResUri, boolean reloaded) {
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setUri(uri);
        if (lowResUri != null) {
            builder.setLowResImageRequest(ImageRequest.fromUri(lowResUri));
        }
        builder.setOldController(view.getController());
        builder.setControllerListener(new ImageFailureHandler(reloaded, uri, view));
        view.setController(builder.build());
    }
}
