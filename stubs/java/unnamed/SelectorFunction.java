package unnamed;

import android.util.Log;

/**
 * Stand-in for Fotoapparat's internal selector and callback lambdas under the name the camera
 * controller uses. Preview fps ranges are int[] {min, max}: kind 26 tells a fixed range (min equals
 * max), 27 a range that is not fixed, 28 picks the range with the highest fps. Kind 9 is the
 * default camera error callback, which logs the error. The Fotoapparat stand-in's camera has no fps
 * ranges, so the fps kinds are only chosen.
 */
public final class SelectorFunction implements ThrowingFunction {
    public final int kind;

    public SelectorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 9:
                Log.e("Fotoapparat", "Camera error", (Throwable) arg);
                return kotlin.Unit.INSTANCE;
            case 26: {
                int[] range = (int[]) arg;
                return range[0] == range[1];
            }
            case 27: {
                int[] range = (int[]) arg;
                return range[0] != range[1];
            }
            default: {
                int[] best = null;
                for (Object item : (Iterable) arg) {
                    int[] range = (int[]) item;
                    if (best == null || range[1] > best[1] || (range[1] == best[1] && range[0] > best[0])) {
                        best = range;
                    }
                }
                return best;
            }
        }
    }
}
