/*
 * Presents one keyframe, the first of the given list, through the AnimationKeyframes interface,
 * and remembers the last progress to spot repeated calls.
 */
package unnamed;

import java.util.List;

public final class SingleKeyframeWrapper implements AnimationKeyframes {
    public float lastProgress = -1.0f;
    public final Keyframe keyframe;

    public SingleKeyframeWrapper(List keyframes) {
        // An empty list throws IndexOutOfBoundsException, and any keyframes after the first are
        // ignored.
        this.keyframe = (Keyframe) keyframes.get(0);
    }

    @Override
    public final boolean isCachedProgress(float progress) {
        // Starting at -1 means the first call with a real progress reports false; a repeat of the
        // same value then reports true.
        if (this.lastProgress == progress) {
            return true;
        }
        this.lastProgress = progress;
        return false;
    }

    @Override
    public final Keyframe getCurrentKeyframe() {
        return this.keyframe;
    }

    @Override
    public final boolean isFinishedAt(float progress) {
        return !this.keyframe.c();
    }

    @Override
    public final float getStartProgress() {
        return this.keyframe.a();
    }

    @Override
    public final float getEndProgress() {
        return this.keyframe.b();
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }
}
