/*
 * Holds a parsed animation's timing, layers, assets and markers, and serves images rescaled for
 * the current display density. Callers must fill the public fields before using the getters, since
 * getImages, getMarker and toString read images, markers and layers without null checks.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class LottieComposition {
    public final PerformanceTracker performanceTracker = new PerformanceTracker();
    public final HashSet warnings = new HashSet();
    public int cacheVersion = 0;
    public Rect bounds;
    public float startFrame;
    public float endFrame;
    public float frameRate;
    public ArrayList layers;
    public HashMap images;
    public HashMap precomps;
    public HashMap fonts;
    public IntSparseMap characters;
    public LottieLayer rootLayer;
    public ArrayList markers;
    public float scale;

    public final void addWarning(String warning) {
        Logger3.warn(warning);
        // Each call logs, even for a repeated warning, while the set keeps one copy of each
        // distinct text.
        this.warnings.add(warning);
    }

    public final float getDurationMs() {
        // Frames 0 to 60 at 30 fps give 2000 ms, cut to whole milliseconds by the long cast. A
        // zero frame rate makes the quotient infinite or NaN, which the cast turns into
        // Long.MAX_VALUE or 0.
        return (long) ((this.endFrame - this.startFrame) / this.frameRate * 1000.0f);
    }

    public final Map getImages() {
        float dpScale = DisplayScale.get();
        if (dpScale != this.scale) {
            // Rescale every image to the new display scale
            for (Map.Entry entry : (Set<Map.Entry>) this.images.entrySet()) {
                String key = (String) entry.getKey();
                LottieImage image = (LottieImage) entry.getValue();
                // The factor is old scale over new: stored at 2 and now 3 gives 0.667, so a 300 by
                // 150 image becomes 200 by 100.
                float factor = this.scale / dpScale;
                int width = (int) (image.width * factor);
                int height = (int) (image.height * factor);
                LottieImage scaled = new LottieImage(width, height, image.id, image.fileName, image.dirName);
                Bitmap bitmap = image.bitmap;
                if (bitmap != null) {
                    scaled.bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                }
                // Replacing the value of an existing key is not a structural change, so iterating
                // the entry set can continue.
                this.images.put(key, scaled);
            }
        }
        this.scale = dpScale;
        return this.images;
    }

    public final LabelMetrics getMarker(String markerName) {
        int s = this.markers.size();
        for (int i = 0; i < s; i++) {
            LabelMetrics marker = (LabelMetrics) this.markers.get(i);
            String comment = marker.label;
            // Names match without regard to case, also when the label ends in one carriage return.
            // The first match wins, and null means none matched.
            if (comment.equalsIgnoreCase(markerName) || (comment.endsWith("\r") && comment.substring(0, comment.length() - 1).equalsIgnoreCase(markerName))) {
                return marker;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("LottieComposition:\n");
        Iterator it = this.layers.iterator();
        while (it.hasNext()) {
            sb.append(((Layer) it.next()).a("\t"));
        }
        return sb.toString();
    }
}
