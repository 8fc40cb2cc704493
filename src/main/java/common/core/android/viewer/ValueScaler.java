package common.core.android.viewer;

/**
 * Fades a value out over a drag: max at no drag, 0 once the drag reaches range pixels either way.
 */
public final class ValueScaler {

    public static float scale(float progress, float max, int range) {
        float part = Math.min(Math.abs(progress), range) / range;
        return max * (1.0f - part);
    }
}
