/*
 * Copies a source bitmap into a target, then blurs the target in place with the native blur
 * filter, using 3 iterations and the radius given at construction. When the configs match, the
 * copy goes through Bitmaps.copyBitmap. That method is looked up once by reflection and cached in
 * a static field shared by all instances. When the configs differ, the source is drawn onto the
 * target with a Canvas. Reflection failures are passed to IdGenerator.p with a message rather than
 * thrown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.facebook.imagepipeline.nativecode.Bitmaps;
import com.facebook.imagepipeline.nativecode.NativeBlurFilter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class NativeBlurProcessor {
    public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;
    public static Method copyBitmapMethod;
    public final int iterations;
    public CacheKey2 postprocessorCacheKey;
    public final int radius;

    public NativeBlurProcessor(int i) {
        boolean z = true;
        m51.e(true);
        // This argument is true only for a positive radius; 0 or -3 give false.
        m51.e(i > 0 ? z : false);
        // Iterations are always 3, and the constructor argument sets only the radius.
        this.iterations = 3;
        this.radius = i;
    }

    public final Cache getCacheKey() {
        // The key is built on the first call and reused afterwards; since both inputs are final,
        // it never goes stale.
        if (this.postprocessorCacheKey == null) {
            this.postprocessorCacheKey = new CacheKey2(ConstraintWidgetUtils.buildKey(this.iterations, this.radius, "i", "r"));
        }
        return this.postprocessorCacheKey;
    }

    public final void copyAndBlur(Bitmap bitmap, Bitmap source) {
        try {
            // Equal configs allow a direct pixel copy. Otherwise, drawing renders the source into
            // the target's own config.
            if (bitmap.getConfig() == source.getConfig()) {
                // Never runs; keeps the ClassNotFoundException handler valid for the compiler.
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                // The lookup runs only while the shared static cache is empty.
                if (copyBitmapMethod == null) {
                    // Reading a static field makes Bitmaps initialize before the reflective lookup.
                    int ignored = Bitmaps.a;
                    copyBitmapMethod = Bitmaps.class.getDeclaredMethod("copyBitmap", Bitmap.class, Bitmap.class);
                }
                // The method is static, so the receiver is null; the target bitmap is passed
                // first, then the source.
                copyBitmapMethod.invoke((Object) null, bitmap, source);
            } else {
                new Canvas(bitmap).drawBitmap(source, 0.0f, 0.0f, null);
            }
            // The blur runs only after the copy succeeds, so any caught reflection failure also
            // skips the blur.
            NativeBlurFilter.a(bitmap, this.iterations, this.radius);
        } catch (ClassNotFoundException e) {
            // All four reflection failures log the same message, and none of them reaches the
            // caller.
            IdGenerator.p("Wrong Native code setup, reflection failed.", e);
        } catch (IllegalAccessException e2) {
            IdGenerator.p("Wrong Native code setup, reflection failed.", e2);
        } catch (NoSuchMethodException e3) {
            IdGenerator.p("Wrong Native code setup, reflection failed.", e3);
        } catch (InvocationTargetException e4) {
            IdGenerator.p("Wrong Native code setup, reflection failed.", e4);
        }
    }
}
