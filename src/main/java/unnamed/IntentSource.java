package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.producers.NetworkFetcher;

/**
 * The role of IntentSource in the build: the start of the image library (Fresco) with the app's
 * pipeline settings. The other roles wait in src/outside/java/unnamed/IntentSource.java.
 */
public final class IntentSource {
    public static boolean isLoggable(int level) {
        return 5 <= level;
    }

    public static void initialize(Context context, NetworkFetcher configBuilder) {
        boolean loggable = isLoggable(5);
        context.getClass();
        configBuilder.getClass();
        ImagePipelineConfig.Builder imageLoaderBuilder = ImagePipelineConfig.newBuilder(context);
        imageLoaderBuilder.setNetworkFetcher(configBuilder);
        imageLoaderBuilder.setBitmapsConfig(Bitmap.Config.RGB_565);
        imageLoaderBuilder.setDownsampleEnabled(true);
        DiskCacheConfig.Builder numberPlateScreenController = DiskCacheConfig.newBuilder(context);
        numberPlateScreenController.setBaseDirectoryPathSupplier(() -> context.getCacheDir());
        imageLoaderBuilder.setMainDiskCacheConfig(numberPlateScreenController.build());
        ImagePipelineConfig pipelineConfig = imageLoaderBuilder.build();
        if (Fresco.hasBeenInitialized()) {
            if (loggable) {
                logMessage(5, Fresco.class.getSimpleName(), "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
            }
            return;
        }
        // Loads the native code, the image pipeline factory and the drawee controller supplier that
        // SimpleDraweeView uses.
        Fresco.initialize(context, pipelineConfig);
    }

    public static void logMessage(int i, String str, String str2) {
        Log.println(i, "unknown:" + str, str2);
    }
}
