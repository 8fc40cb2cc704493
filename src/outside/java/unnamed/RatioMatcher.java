/*
 * Checks whether a Ratio's value lies within tolerance of a target float.
 */
package unnamed;

public final class RatioMatcher implements ThrowingFunction {
    public final float target;
    public final double tolerance;

    public RatioMatcher(float n, double d) {
        this.target = n;
        this.tolerance = d;
    }

    @Override
    public Object invoke(Object obj) {
        Object obj2 = obj;
        Ratio ratio = (Ratio) obj2;
        // A zero numerator or denominator gives NaN, and any comparison with NaN is false, so such
        // ratios never match; target 1.5 with tolerance 0.01 matches 3/2.
        return Math.abs(this.target - (ratio.numerator == 0 || ratio.denominator == 0
            ? Float.NaN
            : ((float) ratio.numerator) / ((float) ratio.denominator))) <= this.tolerance;
    }
}
