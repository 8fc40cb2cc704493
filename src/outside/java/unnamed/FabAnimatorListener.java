/*
 * Animates a floating action button from a ValueAnimator. Each frame maps the animated Float to
 * alpha, scale and translation between the stored start and end values, and stores the translation
 * on the owner. The owner then gets the shared Matrix before it becomes the button's image matrix.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

  public final FabOwner owner;


  public final float startAlpha;
  public final float endAlpha;
  public final float startScaleX;
  public final float endScaleX;
  public final float endScaleY;
  public final float startTranslation;
  public final float endTranslation;
  /**
   * One Matrix is reused every frame; applyMatrix receives it before setImageMatrix is called.
   */
  public final Matrix matrix;

  public FabAnimatorListener(FabOwner owner, float startAlpha,
      float endAlpha, float startScaleX, float endScaleX,
      float endScaleY, float startTranslation, float endTranslation, Matrix matrix) {

    this.owner = owner;
    this.startAlpha = startAlpha;
    this.endAlpha = endAlpha;
    this.startScaleX = startScaleX;
    this.endScaleX = endScaleX;
    this.endScaleY = endScaleY;
    this.startTranslation = startTranslation;
    this.endTranslation = endTranslation;
    this.matrix = matrix;
  }


  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {

    FloatingActionButton fab = this.owner.fab;
    // The cast throws ClassCastException unless the animator produces Float values, as one made
    // with ofFloat does.
    Float value = (Float) animation.getAnimatedValue();
    // Alpha goes through lerpClamped with the bounds 0.0 and 0.2, while scale and translation
    // below use plain lerp on the same value.
    fab.setAlpha(Interpolator.lerpClamped(this.startAlpha, this.endAlpha, 0.0f, 0.2f, value));

    float mappedValue = value.floatValue();
    fab.setScaleX(Interpolator.lerp(this.startScaleX, this.endScaleX, mappedValue));
    fab.setScaleY(Interpolator.lerp(this.endScaleY, this.endScaleX, mappedValue));
    this.owner.translation = Interpolator.lerp(this.startTranslation, this.endTranslation,
        mappedValue);

    float h5 = Interpolator.lerp(this.startTranslation, this.endTranslation, mappedValue);
    Matrix m = this.matrix;
    this.owner.applyMatrix(h5, m);
    fab.setImageMatrix(m);
  }
}
