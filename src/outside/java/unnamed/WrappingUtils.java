/*
 * Wraps drawables for rounding and scaling. maybeWrapDrawable decides whether rounding applies and
 * where in a wrapper chain it goes. wrapDrawable then picks a rounded wrapper by drawable type,
 * and applyRoundingParams copies the settings onto that wrapper. maybeWrapDrawable and
 * wrapWithScaleType call MiscUtils.initCache both on entry and before returning.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

public abstract class WrappingUtils {

  /**
   * One shared transparent placeholder that fills the innermost slot of a wrapper chain while its
   * child is being rewrapped.
   */
  public static final ColorDrawable TRANSPARENT_COLOR_DRAWABLE = new ColorDrawable(Color.TRANSPARENT);

  /**
   * Bitmap, nine-patch and color drawables each get a rounded counterpart built from their bitmap
   * and paint, the nine-patch itself, or their color. Any other type is logged and returned
   * unrounded.
   */
  public static Drawable wrapDrawable(Drawable f, Configuration2 roundingParams, Resources resources) {
    if (f instanceof BitmapDrawable) {
      BitmapDrawable bitmapDrawable = (BitmapDrawable) f;
      Bitmap bitmap = bitmapDrawable.getBitmap();
      Paint paint = bitmapDrawable.getPaint();
      BorderedBitmapDrawable bitmapWrapper = new BorderedBitmapDrawable(resources, bitmap, paint);
      applyRoundingParams(bitmapWrapper, roundingParams);
      return bitmapWrapper;
    } else if (f instanceof NinePatchDrawable) {
      NinePatchDrawable ninePatchDrawable = (NinePatchDrawable) f;
      RoundedNinePatchWrapper ninePatchWrapper = new RoundedNinePatchWrapper(ninePatchDrawable);
      applyRoundingParams(ninePatchWrapper, roundingParams);
      return ninePatchWrapper;
    } else if (f instanceof ColorDrawable) {
      int color = ((ColorDrawable) f).getColor();
      RoundedBorderDrawable borderedColorDrawable = new RoundedBorderDrawable(color);
      applyRoundingParams(borderedColorDrawable, roundingParams);
      return borderedColorDrawable;
    } else {
      LogUtils.warn("WrappingUtils", "Don't know how to round that drawable: %s", f);
      return f;
    }
  }

  public static void applyRoundingParams(ValueListener2 roundedDrawable, Configuration2 roundingParams) {
    roundedDrawable.setEnabled(roundingParams.enabled);
    roundedDrawable.setMatrix(roundingParams.values);
    roundedDrawable.setParameter(roundingParams.flags, roundingParams.ratio);
    roundedDrawable.setProgress(roundingParams.offset);
    roundedDrawable.stop();
    roundedDrawable.start();
    roundedDrawable.reset();
  }

  /**
   * Wraps a {@link Drawable} by a rounded {@link Drawable} if there is rounding enabled and the
   * argument is of the right type.
   */
  public static Drawable maybeWrapDrawable(
      Drawable drawable,
      Configuration2 roundingParams,
      Resources resources) {
    try {
      MiscUtils.initCache();
      // A null drawable, null params or any roundingMethod other than 2 returns the argument as
      // is.
      if (drawable == null || roundingParams == null || roundingParams.roundingMethod != 2) {
        return drawable;
      }
      if (drawable instanceof WrappingDrawable) {
        ParentDrawable parentDrawable = (WrappingDrawable) drawable;
        // Walk down to the innermost parent drawable
        while (true) {
          Drawable child = parentDrawable.getInnerDrawable();
          // The walk stops at a child that is the drawable itself, so a wrapper that returns
          // itself cannot loop forever. It also stops at a child that cannot hold an inner
          // drawable.
          if (child == parentDrawable || !(child instanceof ParentDrawable)) {
            break;
          }
          parentDrawable = (ParentDrawable) child;
        }
        // The placeholder is set first, and the drawable that call returns is wrapped and put back
        // as the inner drawable. The outer drawable keeps its identity and is returned.
        parentDrawable.setInnerDrawable(wrapDrawable(parentDrawable.setInnerDrawable(TRANSPARENT_COLOR_DRAWABLE), roundingParams, resources));
        return drawable;
      }
      return wrapDrawable(drawable, roundingParams, resources);
    } finally {
      // Runs on every exit, including the early return and any exception from wrapping.
      MiscUtils.initCache();
    }
  }

  /** Wraps a {@link Drawable} by a {@link ScaledDrawable} using the given {@link ScaleMode}. */
  public static Drawable wrapWithScaleType(Drawable f, ScaleMode scaleType) {
    MiscUtils.initCache();
    // A null drawable or scale mode returns the drawable unchanged, with the same initCache call
    // before returning as on the wrapping path.
    if (f == null || scaleType == null) {
      MiscUtils.initCache();
      return f;
    }
    ScaledDrawable drawable = new ScaledDrawable(f, scaleType);
    MiscUtils.initCache();
    return drawable;
  }
}
