package unnamed;

import android.util.Size;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Fotoapparat's internal CameraConfiguration under the name the camera controller
 * uses: the selectors a camera is opened with. Flash and focus selectors choose among FlashOption
 * and FocusModeOption values, the lens selector among the given LensPosition values (LENSES);
 * toFotoapparat() turns them into the Fotoapparat stand-in's configuration
 * (io.fotoapparat.configuration.CameraConfiguration), where a null selector takes its default. The stand-in's camera has no jpeg quality, exposure,
 * frame processor, fps, anti-banding, sensitivity or preview size, so those selectors are only kept.
 */
public final class CameraConfiguration {
    /** The lenses a selector chooses among, named as the stand-in's camera names them (lensName). */
    public static final LensPosition[] LENSES = {LensPosition.BACK, LensPosition.EXTERNAL, LensPosition.FRONT};

    public final Function1 flashMode;
    public final Function1 focusMode;
    public final Function1 jpegQuality;
    public final Function1 exposureCompensation;
    public final Object frameProcessor;
    public final Function1 previewFpsRange;
    public final Function1 antiBandingMode;
    public final Object sensorSensitivity;
    public final Function1 previewResolution;
    public final Function1 pictureResolution;

    public CameraConfiguration(Function1 flashMode, Function1 focusMode, Function1 jpegQuality,
            Function1 exposureCompensation, Object frameProcessor, Function1 previewFpsRange,
            Function1 antiBandingMode, Object sensorSensitivity, Function1 previewResolution,
            Function1 pictureResolution) {
        this.flashMode = flashMode;
        this.focusMode = focusMode;
        this.jpegQuality = jpegQuality;
        this.exposureCompensation = exposureCompensation;
        this.frameProcessor = frameProcessor;
        this.previewFpsRange = previewFpsRange;
        this.antiBandingMode = antiBandingMode;
        this.sensorSensitivity = sensorSensitivity;
        this.previewResolution = previewResolution;
        this.pictureResolution = pictureResolution;
    }

    /** The configuration with every selector unset; the mask names the defaulted arguments. */
    public CameraConfiguration(Object flashMode, Object focusMode, Object jpegQuality, Object exposureCompensation,
            Object frameProcessor, Object previewFpsRange, Object antiBandingMode, Object sensorSensitivity, int mask) {
        this(null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * A copy with the given flash, focus and preview resolution selectors; a set mask bit (0 flash,
     * 1 focus, 8 preview resolution) keeps the configuration's own selector instead.
     */
    public static CameraConfiguration copy(CameraConfiguration configuration, Function1 flashMode,
            Function1 focusMode, Function1 previewResolution, int mask) {
        return new CameraConfiguration(
                (mask & 1) != 0 ? configuration.flashMode : flashMode,
                (mask & 2) != 0 ? configuration.focusMode : focusMode,
                configuration.jpegQuality, configuration.exposureCompensation, configuration.frameProcessor,
                configuration.previewFpsRange, configuration.antiBandingMode, configuration.sensorSensitivity,
                (mask & 0x100) != 0 ? configuration.previewResolution : previewResolution,
                configuration.pictureResolution);
    }

    /** The Fotoapparat stand-in's configuration with these flash, focus and picture selectors. */
    public io.fotoapparat.configuration.CameraConfiguration toFotoapparat() {
        return io.fotoapparat.configuration.CameraConfiguration.i()
                .b(flashMode == null ? null : values(flashMode, FlashOption.values()))
                .c(focusMode == null ? null : values(focusMode, FocusModeOption.values()))
                .d(pictureResolution)
                .a();
    }

    /**
     * A selector over the stand-in's string values that runs the given selector over the options of
     * the same value.
     */
    static Function1<Iterable<String>, String> values(Function1 selector, Object[] options) {
        return offered -> {
            ArrayList<Object> choices = new ArrayList<>();
            for (String value : offered) {
                for (Object option : options) {
                    if (value.equals(valueOf(option))) {
                        choices.add(option);
                    }
                }
            }
            Object chosen = selector.invoke(choices);
            return chosen == null ? null : valueOf(chosen);
        };
    }

    /** The stand-in camera's name of a lens: "back", "external" or "front". */
    public static String lensName(LensPosition lens) {
        return lens == LensPosition.BACK ? "back" : lens == LensPosition.EXTERNAL ? "external" : "front";
    }

    private static String valueOf(Object option) {
        if (option instanceof FlashOption) {
            return ((FlashOption) option).value;
        }
        if (option instanceof FocusModeOption) {
            return ((FocusModeOption) option).value;
        }
        return lensName((LensPosition) option);
    }
}
