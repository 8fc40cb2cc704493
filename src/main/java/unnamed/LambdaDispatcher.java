/*
 * Runs one of several small callbacks chosen by the integer case given at construction, casting
 * the stored target and the single argument to the types that case expects. Each handled case acts
 * on its target (plate screen, app controller, camera view, listener set, registration controller,
 * intent launcher) and returns Unit.INSTANCE, and any other case id throws IllegalStateException.
 * The colour and plate-key cases pass their data on to storage or further callbacks, and the
 * colour case also reports an analytics event.
 */
package unnamed;

import java.util.Arrays;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.view.ViewGroup;

import io.fotoapparat.view.CameraView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.mibevia.numbers.data.core.PlateData;

/**
 * One-argument function shared by several lambdas; {@link #caseId} selects the body that runs.
 * (The other cases are still in src/outside/java/unnamed/LambdaDispatcher.java.) Case 27: the
 * plate edit screen answers its caller with the removed photo's id and closes. Case 5: the colour
 * picker saves the picked colours of the car widget and tells its listeners. Cases 8 and 9 hand a
 * picked PlateKey on (8 as PlateData) to the held callback, case 18 tells a UriListenerSet of an
 * added uri, case 28 moves a RegistrationController's content view, case 4 keeps a CameraView's
 * available surface texture and releases its latch.
 */
public final class LambdaDispatcher implements Function1 {
    /**
     * Selects the branch in invoke and is fixed for the object's lifetime, so one instance always
     * runs the same body.
     */
    public final int caseId;
    /**
     * Receiver for the chosen branch; each case casts it to its own type, so pairing a case id
     * with an object of another type fails with ClassCastException on the first call.
     */
    public final Object target;

    public LambdaDispatcher(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    /**
     * The argument is cast per case too, so callers must pass what the case reads: ColorVariant
     * for 5, PlateKey for 8 and 9, SurfaceTexture for 4, Uri for 18, Float for 28 and Long for 27.
     */
    @Override
    public final Object invoke(Object object) {
        switch (this.caseId) {
            case 5: {
                NumberPlateScreenController numberPlateScreenController = (NumberPlateScreenController) this.target;
                ColorVariant colorVariant = (ColorVariant) object;
                ((ImageDecoder) numberPlateScreenController.container).alignToVariant(colorVariant);
                ReportRepository colorSchemeStorage = (ReportRepository) numberPlateScreenController.state;
                int startColorValue = colorVariant.startColor;
                ((BooleanPref) colorSchemeStorage.primary).set(startColorValue);
                int endColorValue = colorVariant.endColor;
                ((BooleanPref) colorSchemeStorage.secondary).set(endColorValue);
                // notifyChanged runs only after both colours are written, so anything it triggers
                // sees the new pair together.
                colorSchemeStorage.notifyChanged();
                Analytics analytics = (Analytics) numberPlateScreenController.holder;
                Integer sectionRes = 2131820608;
                Integer actionRes = 2131820609;
                Pair2[] colorParams = new Pair2[3];
                colorParams[0] = new Pair2("number", String.valueOf(colorVariant.ordinal()));
                // Only the low 24 bits are formatted, which drops alpha: 0xFF3366CC becomes
                // 0x3366CC and prints as #3366CC, and %06X pads smaller values, so 0x0000FF prints
                // as #0000FF.
                String startColor = String.format("#%06X",
                    Arrays.copyOf(new Object[]{Integer.valueOf(startColorValue & 0xffffff)}, 1));
                colorParams[1] = new Pair2("startColor", startColor);
                String endColor = String.format("#%06X",
                    Arrays.copyOf(new Object[]{Integer.valueOf(0xffffff & endColorValue)}, 1));
                colorParams[2] = new Pair2("endColor", endColor);
                analytics.track(new AnalyticsEvent(
                    sectionRes, actionRes, null, MapUtils.mapOf(colorParams),
                    null, null, null, null, null, AnimationSpeed.NORMAL
                ));
                return Unit.INSTANCE;
            }
            case 8:
                NumberPlateScreenController plateScreenController = (NumberPlateScreenController) this.target;
                PlateKey plateKey = (PlateKey) object;
                String firstLetters = plateKey.firstLetters;
                String number = plateKey.number;
                String secondLetters = plateKey.secondLetters;
                String region = plateKey.region;
                // Copies all four parts of the key into a new PlateData, because the held callback
                // receives PlateData rather than the key.
                PlateData keyPlateData = new PlateData(firstLetters, number, secondLetters, region);
                LambdaDispatcher callbacks = (LambdaDispatcher) plateScreenController.container;
                // A missing callback makes this case a no-op that still returns Unit.
                if (callbacks != null) {
                    callbacks.invoke(keyPlateData);
                }
                return Unit.INSTANCE;
            case 9:
                AppController appController = (AppController) this.target;
                PlateKey selectedKey = (PlateKey) object;
                LambdaDispatcher keyCallbacks = (LambdaDispatcher) appController.helper;
                // Unlike case 8, the key is forwarded unchanged, without conversion to PlateData.
                if (keyCallbacks != null) {
                    keyCallbacks.invoke(selectedKey);
                }
                return Unit.INSTANCE;
            case 4:
                CameraView cameraView = (CameraView) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) object;
                int viewConstant = CameraView.p;
                cameraView.o = surfaceTexture;
                cameraView.l.countDown();
                return Unit.INSTANCE;
            case 18:
                ((UriListenerSet) this.target).notifyUri(true, (Uri) object);
                return Unit.INSTANCE;
            // The Float argument becomes the content view's vertical offset in pixels and replaces
            // any earlier translation rather than adding to it.
            case 28:
                ((ViewGroup) ((RegistrationController) this.target).contentView)
                    .setTranslationY(((Float) object).floatValue());
                return Unit.INSTANCE;
            case 27: {
                IntentLauncher2 accountStore = (IntentLauncher2) this.target;
                // Unboxing throws NullPointerException if the argument is null.
                long removedPhotoId = (Long) object;
                Intent resultIntent = new Intent();
                resultIntent.putExtra("removed_photo_id", removedPhotoId);
                // The id travels only as the removed_photo_id extra of a fresh Intent that has no
                // action or component.
                accountStore.launchForResult(resultIntent, 1341);
                return Unit.INSTANCE;
            }
            default:
                // Reached for every case id not handled above, on the first invoke rather than at
                // construction.
                throw new IllegalStateException("LambdaDispatcher case " + this.caseId + " is not in the build");
        }
    }
}
