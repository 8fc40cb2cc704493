/*
 * Reads a transform description from a JsonTokenReader into an AnimatableTransform. parseTransform
 * walks the keys listed in transformKeys, hands each value to PathValueParser, KeyframesParser or
 * CommonUtils, and then drops properties whose static value equals the identity default, so the
 * result holds only values that change something. ensureInitialKeyframe gives the rotation values
 * a usable first keyframe, and isStaticZero supplies the drop test for them. Every branch consumes
 * exactly one value from the shared reader, which keeps the key loop aligned.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public abstract class AnimatableTransformParser {
    /**
     * A key's position in this list is the case number selectName returns in parseTransform, so
     * reordering it remaps every property; for example "rz" is 3 and "sk" is 8.
     */
    public static final AppHelper transformKeys = AppHelper.toJsonArray("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa", "rx", "ry");
    public static final AppHelper keyframesKey = AppHelper.toJsonArray("k");

    public static AnimatableTransform parseTransform(final JsonTokenReader reader, final LottieComposition lottieComposition) {
        // An enclosing object is opened here only when peek reports token kind 3, and b makes the
        // matching endObject happen after the loop.
        boolean b = false;
        if (reader.peek() == 3) {
            b = true;
        }
        if (b) {
            reader.beginObject();
        }
        AnimatablePathValue anchorPoint = null;
        AnimatablePointValue position = null;
        AnimatableFloatValue rotation = null;
        ListJobFactory scale = null;
        AnimatableFloatValue skew = null;
        AnimatableFloatValue skewAngle = null;
        AnimatableFloatValue rotationX = null;
        AnimatableFloatValue rotationY = null;
        AnimatableFloatValue rotationZ = null;
        ListJobFactory opacity = null;
        AnimatableFloatValue startOpacity = null;
        AnimatableFloatValue endOpacity = null;
        while (reader.hasNext()) {
            switch (reader.selectName(AnimatableTransformParser.transformKeys)) {
                // The anchor point arrives as a nested object whose keyframes sit under "k"; any
                // other key inside it is skipped, and the object is closed before the next
                // transform key.
                case 0: {
                    reader.beginObject();
                    while (reader.hasNext()) {
                        if (reader.selectName(keyframesKey) != 0) {
                            reader.skipName();
                            reader.skipValue();
                        } else {
                            anchorPoint = PathValueParser.parse(reader, lottieComposition);
                        }
                    }
                    reader.endObject();
                    continue;
                }
                case 1: {
                    position = PathValueParser.parsePosition(reader, lottieComposition);
                    continue;
                }
                case 2: {
                    scale = new ListJobFactory(KeyframesParser.parse(reader, lottieComposition, 1.0f, Consumer.scaleParser, false), 4);
                    continue;
                }
                case 3: {
                    // Every rotation key (rz, r, rx, ry) passes through ensureInitialKeyframe, so
                    // the later isStaticZero test finds a first keyframe with a non-null value.
                    rotationZ = CommonUtils.parseFloatValue(reader, lottieComposition, false);
                    ensureInitialKeyframe(rotationZ, lottieComposition);
                    continue;
                }
                case 4: {
                    rotation = CommonUtils.parseFloatValue(reader, lottieComposition, false);
                    ensureInitialKeyframe(rotation, lottieComposition);
                    continue;
                }
                case 5: {
                    opacity = CommonUtils.parseIntegerValue(reader, lottieComposition);
                    continue;
                }
                case 6: {
                    startOpacity = CommonUtils.parseFloatValue(reader, lottieComposition, false);
                    continue;
                }
                case 7: {
                    endOpacity = CommonUtils.parseFloatValue(reader, lottieComposition, false);
                    continue;
                }
                case 8: {
                    skew = CommonUtils.parseFloatValue(reader, lottieComposition, false);
                    continue;
                }
                case 9: {
                    skewAngle = CommonUtils.parseFloatValue(reader, lottieComposition, false);
                    continue;
                }
                case 10: {
                    rotationX = CommonUtils.parseFloatValue(reader, lottieComposition, false);
                    ensureInitialKeyframe(rotationX, lottieComposition);
                    continue;
                }
                case 11: {
                    rotationY = CommonUtils.parseFloatValue(reader, lottieComposition, false);
                    ensureInitialKeyframe(rotationY, lottieComposition);
                    continue;
                }
                default: {
                    reader.skipName();
                    reader.skipValue();
                    continue;
                }
            }
        }
        if (b) {
            reader.endObject();
        }
        // Drop values that are static and equal to their defaults.
        if (anchorPoint == null || anchorPoint.isStatic() && ((PointF) ((Keyframe) anchorPoint.keyframes.get(0)).startValue).equals(0.0f, 0.0f)) {
            anchorPoint = null;
        }
        // Position is kept when it is a SplitPointValue, is animated, or starts away from the
        // origin; a static single keyframe at (10,0) is kept, one at (0,0) becomes null.
        final AnimatablePointValue finalPosition = position != null
                && (position instanceof SplitPointValue || !position.isStatic()
                        || !((PointF) ((Keyframe) position.getKeyframes().get(0)).startValue).equals(0.0f, 0.0f))
                ? position : null;
        final AnimatableFloatValue finalRotation = isStaticZero(rotation) ? null : rotation;
        // A static scale of exactly (1,1) is dropped; (1,0.5) or any animated scale is kept.
        if (scale != null) {
            if (scale.isStatic()) {
                final ScaleXY startScale = (ScaleXY) ((Keyframe) ((List) scale.keyframes).get(0)).startValue;
                if (startScale.scaleX == 1.0f && startScale.scaleY == 1.0f) {
                    scale = null;
                }
            }
        }
        // Skew and skew angle apply the same static-zero rule as isStaticZero, written inline, so
        // a static 0 skew becomes null.
        final AnimatableFloatValue finalSkew = skew != null
                && (!skew.isStatic() || ((Float) ((Keyframe) ((List) skew.keyframes).get(0)).startValue).floatValue() != 0.0f)
                ? skew : null;
        final AnimatableFloatValue finalSkewAngle = skewAngle != null
                && (!skewAngle.isStatic() || ((Float) ((Keyframe) ((List) skewAngle.keyframes).get(0)).startValue).floatValue() != 0.0f)
                ? skewAngle : null;
        final AnimatableFloatValue finalRotationX = isStaticZero(rotationX) ? null : rotationX;
        final AnimatableFloatValue finalRotationY = isStaticZero(rotationY) ? null : rotationY;
        final AnimatableFloatValue finalRotationZ = isStaticZero(rotationZ) ? null : rotationZ;
        // Opacity, startOpacity and endOpacity pass through unchanged, so a static opacity is
        // never discarded here.
        return new AnimatableTransform(anchorPoint, finalPosition, scale, finalRotation, opacity, startOpacity, endOpacity,
                finalSkew, finalSkewAngle, finalRotationX, finalRotationY, finalRotationZ);
    }

    /**
     * Mutates the keyframe list in place and requires a7 to be non-null. An empty list receives
     * one keyframe holding 0 at both ends, spanning frame 0 to the composition's endFrame; a list
     * whose first keyframe has a null start value has that keyframe replaced by the same constant
     * keyframe, leaving later keyframes untouched.
     */
    public static void ensureInitialKeyframe(final AnimatableFloatValue a7, final LottieComposition lottieComposition) {
        final Float zero = 0.0f;
        final List m = (List) a7.keyframes;
        if (m.isEmpty()) {
            m.add(new Keyframe(lottieComposition, zero, zero, null, 0.0f, Float.valueOf(lottieComposition.endFrame)));
            return;
        }
        if (((Keyframe) m.get(0)).startValue == null) {
            m.set(0, new Keyframe(lottieComposition, zero, zero, null, 0.0f, Float.valueOf(lottieComposition.endFrame)));
        }
    }

    /**
     * True for a missing value or a static one whose first keyframe starts at 0.0f, meaning the
     * property can be omitted; an animated value is never treated as zero, even when it starts at
     * 0.
     */
    public static boolean isStaticZero(final AnimatableFloatValue a7) {
        boolean b;
        if (a7 == null || (a7.isStatic() && ((Float) ((Keyframe) ((List) a7.keyframes).get(0)).startValue).floatValue() == 0.0f)) {
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }
}
