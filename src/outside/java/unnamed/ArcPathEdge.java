package unnamed;

public final class ArcPathEdge extends ContinuationFactory {
    // A quarter arc followed by a line to the arc's end point.
    @Override
    public final void buildPath(AnimationState2 animationState2, float f, float f2) {
        // The radius is f2 scaled by f. Example: f 0.5 and f2 40 give radius 20 and a line to (20,
        // 0).
        float f3 = f2 * f;
        animationState2.addArc(f3, 180.0f, 90.0f);
        double d = f3;
        animationState2.lineTo((float) (Math.sin(Math.toRadians(90.0d)) * d), (float) (Math.sin(Math.toRadians(0.0d)) * d));
    }
}
