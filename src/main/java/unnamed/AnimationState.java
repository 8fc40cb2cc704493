/*
 * Holds an animation's id, optional interpolator and duration, plus a mutable raw progress that
 * callers set and then read back shaped by the interpolator.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class AnimationState {
   public float progress;
   public final int id;
   public final Interpolator interpolator;
   public final long duration;

   public AnimationState(int id, Interpolator interpolator, long duration) {
      this.id = id;
      this.interpolator = interpolator;
      this.duration = duration;
   }

   public long getDuration() {
      return this.duration;
   }

   /**
    * With no interpolator the raw progress comes back unchanged; otherwise the interpolator's
    * curve is applied to it.
    */
   public float getInterpolatedProgress() {
      float progress = this.progress;
      TimeInterpolator interpolator = this.interpolator;
      if (interpolator != null) {
         progress = interpolator.getInterpolation(progress);
      }

      return progress;
   }

   public int getId() {
      return this.id;
   }

   public void setProgress(float progress) {
      this.progress = progress;
   }
}
