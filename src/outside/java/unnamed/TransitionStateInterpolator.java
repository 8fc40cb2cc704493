/*
 * Interpolates between two plate text states for one animation frame. The text is blended by a
 * delegate interpolator, using the frame's timing copied into a reused text frame. Every style
 * property is taken whole from the start state, or from the end state once progress is exactly 1.
 * The text frame and the result PlateState are shared instances overwritten on each call, so a
 * returned value changes on the next interpolate.
 */
package unnamed;

import android.graphics.PointF;

public final class TransitionStateInterpolator extends Container {
    public final AnimationState2 fromState;
    public final Container interpolator;
    public final PlateState toState;

    public TransitionStateInterpolator(AnimationState2 animationState, Container container, PlateState plateState) {
        super(26);
        this.fromState = animationState;
        this.interpolator = container;
        this.toState = plateState;
    }

    @Override
    public final Object interpolate(AnimationState2 frame) {
        float startTime = frame.startTime;
        float endTime = frame.endTime;
        String startText = ((PlateState) frame.startValue).text;
        String endText = ((PlateState) frame.endValue).text;
        float rawProgress = frame.rawProgress;
        float progress = frame.progress;
        float totalProgress = frame.totalProgress;
        // fromState is overwritten on every call rather than a new frame being created. The same
        // seven timing fields are copied, but the two text strings take the place of the
        // PlateState values.
        AnimationState2 textFrame = this.fromState;
        textFrame.startTime = startTime;
        textFrame.endTime = endTime;
        textFrame.startValue = startText;
        textFrame.endValue = endText;
        textFrame.rawProgress = rawProgress;
        textFrame.progress = progress;
        textFrame.totalProgress = totalProgress;
        String text = (String) this.interpolator.interpolate(textFrame);
        // Style is never blended: at progress 0.5 or even 0.999 the start state's font, colours
        // and box are used, and they switch to the end state only at exactly 1.0.
        PlateState source = (PlateState) (frame.progress == 1.0f ? frame.endValue : frame.startValue);
        String fontName = source.fontName;
        float textSize = source.textSize;
        int alignment = source.alignment;
        int tracking = source.tracking;
        float lineHeight = source.lineHeight;
        float baselineShift = source.baselineShift;
        int fillColor = source.fillColor;
        int strokeColor = source.strokeColor;
        float strokeWidth = source.strokeWidth;
        boolean strokeOverFill = source.strokeOverFill;
        PointF boxPosition = source.boxPosition;
        PointF boxSize = source.boxSize;
        // toState itself is returned, so a caller holding a previous result sees it change.
        // boxPosition and boxSize are the source state's PointF references, not copies.
        PlateState result = this.toState;
        result.text = text;
        result.fontName = fontName;
        result.textSize = textSize;
        result.alignment = alignment;
        result.tracking = tracking;
        result.lineHeight = lineHeight;
        result.baselineShift = baselineShift;
        result.fillColor = fillColor;
        result.strokeColor = strokeColor;
        result.strokeWidth = strokeWidth;
        result.strokeOverFill = strokeOverFill;
        result.boxPosition = boxPosition;
        result.boxSize = boxSize;
        return result;
    }
}
