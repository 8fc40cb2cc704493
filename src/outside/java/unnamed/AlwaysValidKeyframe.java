/*
 * Keyframe animation that reports itself valid at all times and passes its values and callback to
 * KeyframeAnimationBase.
 */
package unnamed;

public final class AlwaysValidKeyframe extends KeyframeAnimationBase {
    @Override
    public final boolean isValid() {
        return true;
    }

    public AlwaysValidKeyframe(KeyframeValues animations, ValueCallback2 valueCallback) {
        super(animations, valueCallback);
    }
}
