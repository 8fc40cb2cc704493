/*
 * Keyframe interpolator whose type chooses the value kind: 0 for gradients, 1 for PointF positions
 * and 2 for Vec2 scales. The constructor makes one mutable state object of that kind, and each
 * interpolation fills and returns it. Callers therefore get the same instance back on every frame
 * and must copy it to keep a value. When the base's container field is set, it can supply a value
 * that takes the place of plain linear interpolation for points and scales.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class KeyframeAnimation extends BaseListWrapper {
   public final int type;
   public final Object state;

   public KeyframeAnimation(List keyframes, int type) {
      super(keyframes);
      this.type = type;
      switch (type) {
         case 1:
            this.state = new PointF();
            break;
         case 2:
            this.state = new Vec2();
            break;
         default:
            // The gradient buffer is sized to the largest color count among the keyframe start
            // values, e.g. start values with 2, 3 and 3 colors give arrays of length 3.
            int maxSize = 0;

            for (int i = 0; i < keyframes.size(); i++) {
               Keyframe keyframe = (Keyframe)keyframes.get(i);
               GradientValue value = (GradientValue)keyframe.startValue;
               if (value != null) {
                  int[] colors = value.colors;
                  maxSize = Math.max(maxSize, colors.length);
               }
            }

            this.state = new GradientValue(new float[maxSize], new int[maxSize]);
      }
   }

   @Override
   public final Object interpolateValue(Keyframe keyframe, float progress) {
      int type = this.type;
      Object result = null;
      Object state = this.state;
      switch (type) {
         case 0: {
            GradientValue gradient = (GradientValue)state;
            GradientValue start = (GradientValue)keyframe.startValue;
            GradientValue end = (GradientValue)keyframe.endValue;
            int[] colors = gradient.colors;
            float[] positions = gradient.positions;
            // Equal endpoints, or progress at or beyond either end of 0..1, copy a whole endpoint
            // instead of interpolating.
            boolean same = start.equals(end);
            int[] startColors = start.colors;
            if (same) {
               gradient.copyFrom(start);
            } else if (progress <= 0.0F) {
               gradient.copyFrom(start);
            } else if (progress >= 1.0F) {
               gradient.copyFrom(end);
            } else {
               int length = startColors.length;
               int[] endColors = end.colors;
               // Gradients with different stop counts cannot be blended stop by stop, so the
               // mismatch is reported and null is returned for this frame.
               if (length != endColors.length) {
                  Connectivity.reportError(ConstraintWidgetUtils.appendMismatch(new StringBuilder("Cannot interpolate between gradients. Lengths vary (")
                          .append(startColors.length).append(" vs "), endColors.length, ")"));
                  return result;
               }

               for (int i = 0; i < startColors.length; i++) {
                  // Each stop's position is interpolated linearly and its color is blended by
                  // progress, e.g. positions 0.2 and 0.6 at progress 0.5 give 0.4.
                  positions[i] = Utils.lerp(start.positions[i], end.positions[i], progress);
                  colors[i] = IntegerUtils.interpolateColor(progress, startColors[i], endColors[i]);
               }

               // pad the remaining slots with the last stop
               for (int i = startColors.length; i < positions.length; i++) {
                  // The buffer can be longer than this keyframe's stops: with 2 stops in a 3-slot
                  // buffer, stop 1 is repeated into slot 2.
                  positions[i] = positions[startColors.length - 1];
                  colors[i] = colors[startColors.length - 1];
               }
            }

            result = gradient;
            return result;
         }
         case 1:
            // For points, the single progress value is used for both axes.
            return this.interpolatePoint(keyframe, progress, progress, progress);
         default: {
            Vec2 scale = (Vec2)state;
            Object startValue = keyframe.startValue;
            if (startValue != null) {
               Object endValue = keyframe.endValue;
               if (endValue != null) {
                  Vec2 start = (Vec2)startValue;
                  Vec2 end = (Vec2)endValue;
                  Container container = this.container;
                  if (container != null) {
                     // A value from the container takes precedence; only a null from it falls back
                     // to linear interpolation into the shared Vec2.
                     result = (Vec2)container.interpolate(keyframe.startFrame, keyframe.endFrame, start, end, progress, this.getFrameCount(), this.frameCount);
                     if (result != null) {
                        return result;
                     }
                  }

                  float x = Utils.lerp(start.x, end.x, progress);
                  float y = Utils.lerp(start.y, end.y, progress);
                  scale.x = x;
                  scale.y = y;
                  return scale;
               }
            }

            // Reached when either endpoint is missing, and null is returned in that case.
            IdGenerator.logWarning("Missing values for keyframe.");
            return result;
         }
      }
   }

   @Override
   public Object interpolateValues(Keyframe keyframe, float progress, float xProgress, float yProgress) {
      // Only type 1 uses separate x and y progress; the other types defer to the base
      // implementation.
      return this.type != 1 ? super.interpolateValues(keyframe, progress, xProgress, yProgress) : this.interpolatePoint(keyframe, progress, xProgress, yProgress);
   }

   public PointF interpolatePoint(Keyframe keyframe, float progress, float xProgress, float yProgress) {
      // The returned PointF is the shared state and is overwritten on the next call, unless the
      // container supplies its own object.
      PointF result = (PointF)this.state;
      PointF startPoint = (PointF)keyframe.startValue;
      PointF endPoint = (PointF)keyframe.endValue;
      if (startPoint != null && endPoint != null) {
         Container container = this.container;
         if (container != null) {
            PointF interpolated = (PointF)container.interpolate(keyframe.startFrame, keyframe.endFrame, startPoint, endPoint, progress, this.getFrameCount(), this.frameCount);
            if (interpolated != null) {
               return interpolated;
            }
         }

         float startX = startPoint.x;
         // xProgress drives x and yProgress drives y, so the two axes can advance at different
         // rates.
         float x = ConstraintWidgetUtils.lerpFrom(endPoint.x, startX, xProgress, startX);
         float startY = startPoint.y;
         result.set(x, ConstraintWidgetUtils.lerpFrom(endPoint.y, startY, yProgress, startY));
         return result;
      } else {
         IdGenerator.logWarning("Missing values for keyframe.");
         return null;
      }
   }
}
