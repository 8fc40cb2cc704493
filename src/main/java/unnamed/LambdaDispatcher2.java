package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;

import com.norlavia.android.survey.data.SurveyResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of several unrelated callbacks chosen by caseId. Each branch casts payload and the
 * argument to its own types, so a mismatched pair fails with ClassCastException. Here: case 2, a
 * new photos count for a ProviderHolder of kind 1; cases 11 and 12, the camera's first-available
 * and equal-to selectors; case 16, a star chosen in the star survey; case 20, a link the WebView could not open
 * elsewhere, logged by the web clients' logger. (The other cases are still outside the build.)
 */
public final class LambdaDispatcher2 implements Function1, ThrowingFunction {
    public final int caseId;
    public final Object payload;

    public LambdaDispatcher2(int i, Object obj) {
        this.caseId = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = null;
        switch (this.caseId) {
            case 20:
                WebViewSetup webViewSetup = (WebViewSetup) this.payload;
                Throwable error = (Throwable) obj;
                PlateConverter plateConverter = (PlateConverter) webViewSetup.thirdPartyPaymentClient;
                // Logging happens only when a converter is set. A null exception message is logged
                // as the text "null".
                if (plateConverter != null) {
                    plateConverter.logError("Error while open deep link: " + error.getMessage());
                }
                return Unit.INSTANCE;
            case 2:
                ProviderHolder holder = (ProviderHolder) this.payload;
                Integer num = (Integer) obj;
                ((BundleProperty) holder.state).value = num;
                // Listeners run in the order they were added. They receive getPhotosCount(), not
                // the raw argument.
                Iterator it = ((LinkedHashSet) holder.name).iterator();
                while (it.hasNext()) {
                    ((Function1) it.next()).invoke(holder.getPhotosCount());
                }
                return Unit.INSTANCE;
            case 16:
                NpsPromptObserver npsObserver = (NpsPromptObserver) this.payload;
                Integer rating = (Integer) obj;
                int ratingValue = rating.intValue();
                MessageSender messageSender = npsObserver.chosenStarProperty;
                PropertyReference[] properties = NpsPromptObserver.PROPERTIES;
                // A stored rating of 0 means none has been given yet. Once a non-zero rating is
                // stored, later taps are ignored, while a rating of 0 leaves the guard open.
                if (((Number) messageSender.getValue(npsObserver, properties[0])).intValue() == 0) {
                    messageSender.setValue(npsObserver, properties[0], rating);
                    // The rating is sent as text, so 4 becomes "4".
                    npsObserver.callbacks.submit(new SurveyResponse(npsObserver.sourceName, String.valueOf(ratingValue), null, "q", null));
                    LambdaDispatcher2 dialog = npsObserver.dialog;
                    if (dialog != null) {
                        dialog.invoke(rating);
                    }
                    HideRunnable hideRunnable = new HideRunnable(npsObserver, 1);
                    PollBannerView pollBannerView = npsObserver.host;
                    pollBannerView.animateStars(true, ratingValue, pollBannerView.createStarList(), new StarAnimationListener(2, hideRunnable));
                }
                return Unit.INSTANCE;
            case 11:
                // Callbacks are tried in array order, and the first non-null result is returned.
                // The result is null if all of them return null or the array is empty.
                for (ThrowingFunction callback : (ThrowingFunction[]) this.payload) {
                    callback.getClass();
                    Object result = callback.invoke(obj);
                    if (result != null) {
                        return result;
                    }
                }
                return null;
            case 12:
                // Returns the first element equal to payload. A null result means either no match
                // or a matching null element.
                Object expected = this.payload;
                Iterator elements = ((Iterable) obj).iterator();
                while (elements.hasNext()) {
                    Object next = elements.next();
                    if (Objects2.areEqual(next, expected)) {
                        obj2 = next;
                        break;
                    }
                }
                return obj2;
        }
        return null;
    }
}
