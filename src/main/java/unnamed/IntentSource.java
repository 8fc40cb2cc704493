/*
 * Sets up the Fresco image pipeline and binds a colour picker's views. initialize assembles the
 * whole config first, around the given network fetcher and a disk cache in the context's cache
 * directory. Only then does it check whether Fresco already runs; if so it logs a warning and
 * keeps the earlier pipeline. bindColorVariants pairs ten views found under a root with the
 * same-index entries of ColorVariant.VARIANTS. It returns an ImageDecoder holding the target view
 * and that array.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.producers.NetworkFetcher;

import ru.mibevia.numbers.profile.personalization.color.picker.ui.colors.ColorVariantView;

/**
 * The roles of IntentSource in the build: the start of the image library (Fresco) with the app's
 * pipeline settings, and the colour picker's variant views bound to the ten colour pairs. The other
 * roles wait in src/outside/java/unnamed/IntentSource.java.
 */
public final class IntentSource {
    /**
     * Levels of 5 and above pass: with android.util.Log that is WARN and ERROR, while DEBUG (3)
     * fails.
     */
    public static boolean isLoggable(int level) {
        return 5 <= level;
    }

    public static void initialize(Context context, NetworkFetcher configBuilder) {
        // Level 5 passes isLoggable, so this is always true and the duplicate-start warning is
        // always written.
        boolean loggable = isLoggable(5);
        // Throws NullPointerException before any building if the context or the fetcher is null.
        context.getClass();
        configBuilder.getClass();
        ImagePipelineConfig.Builder imageLoaderBuilder = ImagePipelineConfig.newBuilder(context);
        imageLoaderBuilder.setNetworkFetcher(configBuilder);
        imageLoaderBuilder.setBitmapsConfig(Bitmap.Config.RGB_565);
        imageLoaderBuilder.setDownsampleEnabled(true);
        // Encoded images are held in Java buffers and decoded by the platform: the pipeline needs
        // none of its native libraries, which the Robolectric host lacks.
        imageLoaderBuilder.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
        imageLoaderBuilder.experiment().setNativeCodeDisabled(true);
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
        // i is the Log priority, and the tag gets a fixed prefix, e.g. "Fresco" becomes
        // "unknown:Fresco".
        Log.println(i, "unknown:" + str, str2);
    }

    public static void logException(int i, String str, String str2, Throwable th) {
        // Puts the stack trace on its own line after the message; concat throws on a null tag,
        // where logMessage would write "null".
        Log.println(i, "unknown:".concat(str), str2 + "\n" + Log.getStackTraceString(th));
    }

    public static ImageDecoder bindColorVariants(View view) {
        view.getClass();
        // Each getClass null-checks one lookup, so a layout missing any of these ids throws
        // NullPointerException here.
        View findViewById = view.findViewById(2131297006);
        findViewById.getClass();
        View findViewById2 = view.findViewById(2131296463);
        findViewById2.getClass();
        View findViewById3 = view.findViewById(2131296464);
        findViewById3.getClass();
        View findViewById4 = view.findViewById(2131296465);
        findViewById4.getClass();
        View findViewById5 = view.findViewById(2131296466);
        findViewById5.getClass();
        View findViewById6 = view.findViewById(2131296467);
        findViewById6.getClass();
        View findViewById7 = view.findViewById(2131296468);
        findViewById7.getClass();
        View findViewById8 = view.findViewById(2131296469);
        findViewById8.getClass();
        View findViewById9 = view.findViewById(2131296470);
        findViewById9.getClass();
        View findViewById10 = view.findViewById(2131296471);
        findViewById10.getClass();
        View findViewById11 = view.findViewById(2131296472);
        findViewById11.getClass();
        // Array order sets each view's VARIANTS index, from 0 for the first view to 9 for the
        // tenth; a view of another class throws ClassCastException here.
        ColorVariantView[] colorVariantViewArr = {(ColorVariantView) findViewById2, (ColorVariantView) findViewById3, (ColorVariantView) findViewById4, (ColorVariantView) findViewById5, (ColorVariantView) findViewById6, (ColorVariantView) findViewById7, (ColorVariantView) findViewById8, (ColorVariantView) findViewById9, (ColorVariantView) findViewById10, (ColorVariantView) findViewById11};
        ImageDecoder picker = new ImageDecoder();
        picker.target = findViewById;
        picker.source = colorVariantViewArr;
        int i = 0;
        // VARIANTS needs at least ten entries; every listener gets the same picker plus its own
        // view's variant.
        for (ColorVariantView colorVariantView : colorVariantViewArr) {
            ColorVariant colorVariant = (ColorVariant) ColorVariant.VARIANTS.get(i);
            colorVariantView.setVariant(colorVariant);
            colorVariantView.setOnClickListener(new ClickDispatcher(picker, 1, colorVariant));
            i++;
        }
        return picker;
    }
}
