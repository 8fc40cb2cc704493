/*
 * Interpolates keyframe values in one of three modes fixed by type. Type 0 interpolates two ints
 * with progress clamped, type 1 interpolates ints through per-keyframe cached values, and any
 * other type yields DocumentValue objects. In every mode a non-null container's interpolateValue
 * is asked first; the int modes fall back to their own math when it returns null, while the object
 * mode returns its result as is.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class KeyframeEvaluator extends BaseListWrapper {
    /**
     * Set once at construction and never changed, so each instance always uses the same branch.
     */
    public final int type;

    public KeyframeEvaluator(final List list, final int type) {
        super(list);
        this.type = type;
    }

    @Override
    public final Object getValue(final Keyframe keyframe, final float value) {
        switch (this.type) {
            case 0: {
                // Type 0 delegates to getIntValue, which needs both start and end values.
                return this.getIntValue(keyframe, value);
            }
            case 1: {
                final Object startValue = keyframe.startValue;
                // Only the start value is required in this mode; a missing start logs a warning
                // and yields null.
                if (startValue == null) {
                    IdGenerator.logWarning("Missing values for keyframe.");
                    return null;
                }
                // 784923401 marks an int cache that has not been filled yet
                final Object endValue = keyframe.endValue;
                int endInt;
                // With no end value the start is reused as the end, so the result stays constant.
                // For example, start 5 with a null end gives 5 at any progress.
                if (endValue == null) {
                    if (keyframe.startIntCache == 784923401) {
                        keyframe.startIntCache = (Integer) startValue;
                    }
                    endInt = keyframe.startIntCache;
                } else {
                    if (keyframe.endIntCache == 784923401) {
                        keyframe.endIntCache = (Integer) endValue;
                    }
                    endInt = keyframe.endIntCache;
                }
                final EditHistory clipboard = this.container;
                if (clipboard != null) {
                    // The container may override the value and is given the end-frame progress; a
                    // null answer falls through to the linear math below.
                    final Integer interpolateValue = (Integer) clipboard.interpolateValue(keyframe.startProgress, keyframe.endProgress, (Integer) startValue, endInt, value, this.getEndFrameProgress(), this.interpolator);
                    if (interpolateValue != null) {
                        return interpolateValue;
                    }
                }
                // The start cache is filled here too, because the branch above only filled it when
                // the end value was null.
                if (keyframe.startIntCache == 784923401) {
                    keyframe.startIntCache = (Integer) startValue;
                }
                final int startInt = keyframe.startIntCache;
                final PointF emptyPoint = Utils.EMPTY_POINT;
                // Linear interpolation with no clamping, truncated toward zero. For example, start
                // 10, end 30 and progress 0.25 give 15, and progress 1.5 gives 40.
                return (int) (value * (endInt - startInt) + startInt);
            }
            default: {
                final Object startValue = keyframe.startValue;
                final EditHistory clipboard = this.container;
                DocumentValue result;
                if (clipboard != null) {
                    final float startProgress = keyframe.startProgress;
                    final Float endProgress = keyframe.endProgress;
                    // A missing end progress is treated as Float.MAX_VALUE, so the keyframe has no
                    // finite end.
                    final float endFrame = endProgress == null ? Float.MAX_VALUE : endProgress.floatValue();
                    final DocumentValue start = (DocumentValue) startValue;
                    final Object endValue = keyframe.endValue;
                    // Unlike the int modes, the container here gets the start-frame progress. A
                    // null end reuses start, and whatever the container returns, including null,
                    // is the result.
                    result = (DocumentValue) clipboard.interpolateValue(startProgress, endFrame, start, endValue == null ? start : (DocumentValue) endValue, value, this.getStartFrameProgress(), this.interpolator);
                } else {
                    // Without a container the value steps instead of blending: only exactly 1.0
                    // with a non-null end returns the end, so progress 0.99 still gives the start.
                    if (value == 1.0f) {
                        final Object endValue = keyframe.endValue;
                        if (endValue != null) {
                            return (DocumentValue) endValue;
                        }
                    }
                    result = (DocumentValue) startValue;
                }
                return result;
            }
        }
    }

    public int getIntValue(final Keyframe keyframe, final float progress) {
        final Object startValue = keyframe.startValue;
        final Object endValue = keyframe.endValue;
        // Both ends are required here, unlike type 1; a missing one logs a warning and yields 0.
        if (startValue == null || endValue == null) {
            IdGenerator.logWarning("Missing values for keyframe.");
            return 0;
        }
        final EditHistory clipboard = this.container;
        if (clipboard != null) {
            final Float endProgress = keyframe.endProgress;
            // The container is consulted only when the keyframe has an end progress; otherwise
            // clamped interpolation is used directly.
            if (endProgress != null) {
                final Integer callbackValue = (Integer) clipboard.interpolateValue(keyframe.startProgress, endProgress, (Integer) startValue, (Integer) endValue, progress, this.getEndFrameProgress(), this.interpolator);
                if (callbackValue != null) {
                    return callbackValue;
                }
            }
        }
        // Progress is first limited to the range 0 to 1, so 1.3 is treated as 1.0 before the two
        // ints are combined.
        return GiftResponseJson.clamp(Utils.clamp(progress, 0.0f, 1.0f), (Integer) startValue, (Integer) endValue);
    }
}
