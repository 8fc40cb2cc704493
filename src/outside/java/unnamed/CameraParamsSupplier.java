/*
 * Function0 that reads one camera capability from the held Camera.Parameters each time invoke
 * runs, with the kind fixed at construction choosing which one. Kinds 0 to 9 return a
 * supported-value list, a flag, a count or an exposure range straight from the parameters. Kind 10
 * parses a comma-separated numeric list from the first of several raw keys that has a value. Any
 * other kind returns a zoom description. Every result is returned as a plain Object, so callers
 * cast it according to the kind they asked for.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.hardware.Camera;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CameraParamsSupplier implements Function0 {
   public final int kind;
   public final CameraParamsHolder params;

   public CameraParamsSupplier(CameraParamsHolder params, int kind) {
      this.kind = kind;
      this.params = params;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      CameraParamsHolder params = this.params;
      switch (kind) {
         case 0: {
            List<String> flashModes = ((Camera.Parameters)params.parameters).getSupportedFlashModes();
            // A device that reports no flash modes is treated as supporting only "off", so this
            // kind never returns null; kind 2 does the same for antibanding.
            return flashModes == null ? RuntimeUtils.singletonListOf("off") : flashModes;
         }
         case 1:
            return ((Camera.Parameters)params.parameters).isSmoothZoomSupported();
         case 2: {
            List<String> antibanding = ((Camera.Parameters)params.parameters).getSupportedAntibanding();
            return antibanding == null ? RuntimeUtils.singletonListOf("off") : antibanding;
         }
         case 3: {
            Camera.Parameters parameters = (Camera.Parameters)params.parameters;
            return new RangeValue(parameters.getMinExposureCompensation(), parameters.getMaxExposureCompensation(), 1);
         }
         case 4:
            return ((Camera.Parameters)params.parameters).getMaxNumFocusAreas();
         case 5:
            return ((Camera.Parameters)params.parameters).getMaxNumMeteringAreas();
         case 6:
            return ((Camera.Parameters)params.parameters).getSupportedFocusModes();
         case 7:
            return ((Camera.Parameters)params.parameters).getSupportedPreviewSizes();
         case 8:
            return ((Camera.Parameters)params.parameters).getSupportedPictureSizes();
         case 9:
            return ((Camera.Parameters)params.parameters).getSupportedPreviewFpsRange();
         case 10: {
            Camera.Parameters parameters = (Camera.Parameters)params.parameters;
            // Keys are tried in the iteration order of ParameterKeys.keys. A key with a null value
            // leaves values null, so the loop moves to the next key. If no key has a value, the
            // result is an empty list.
            Iterable keys = ParameterKeys.keys;
            keys.getClass();
            Iterator iterator = keys.iterator();

            // first key that has a value wins
            Iterable values;
            do {
               if (!iterator.hasNext()) {
                  values = EmptyLists.EMPTY;
                  break;
               }

               String value = parameters.get((String)iterator.next());
               if (value != null) {
                  // The value is split by hand on commas. A value with no comma becomes a
                  // one-element list. Otherwise every piece is kept, empty ones included, e.g.
                  // "15,,30" gives "15", "", "30".
                  Pattern pattern = Pattern.compile(",");
                  pattern.getClass();
                  Matcher matcher = pattern.matcher(value);
                  if (!matcher.find()) {
                     values = RuntimeUtils.singletonListOf(value.toString());
                  } else {
                     ArrayList parts = new ArrayList<>(10);
                     int start = 0;

                     do {
                        parts.add(value.subSequence(start, matcher.start()).toString());
                        start = matcher.end();
                     } while (matcher.find());

                     // The tail after the last comma is added here because the loop stops once
                     // find sees no further separator.
                     parts.add(value.subSequence(start, value.length()).toString());
                     values = parts;
                  }
               } else {
                  values = null;
               }
            } while (values == null);

            ArrayList result = new ArrayList<>();
            for (String value : (Iterable<String>)values) {
               Integer number = null;
               try {
                  // Each piece is trimmed before parsing, so " 30" becomes 30. Pieces that fail to
                  // parse, such as "", are dropped, e.g. "15, x,30" yields [15, 30].
                  number = Integer.parseInt(StringUtils.trim(value).toString());
               } catch (NumberFormatException e) {
                  // entries that are not numbers are skipped
               }

               if (number != null) {
                  result.add(number);
               }
            }

            return result;
         }
         default: {
            Camera.Parameters parameters = (Camera.Parameters)params.parameters;
            // With zoom support, the max zoom index and the ratio list are wrapped together, and
            // requireNonNull makes a null ratio list fail here. Without it, the shared FixedZoom
            // instance is returned.
            return parameters.isZoomSupported() ? new ZoomRange(parameters.getMaxZoom(), Objects.requireNonNull(parameters.getZoomRatios()))
                    : FixedZoom.INSTANCE;
         }
      }
   }
}
