package unnamed;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.norlavia.android.httpbox.exception.HttpCodeException;
import com.norlavia.android.metrics.analytics.dranics.send.api.DranicsNetworkModel;
import com.norlavia.android.metrics.analytics.dranics.send.api.DranicsResponse;
import com.norlavia.android.metrics.analytics.dranics.send.api.SendDranicsEventMethod;

import java.util.Objects;

import ru.mibevia.numbers.target.data.Poll;
import ru.mibevia.numbers.target.data.ShortPoll;
import ru.mibevia.numbers.target.data.TargetPoll;

/**
 * The eight Object fields hold different types depending on which constructor ran. Each method
 * casts them to the types its matching constructor stored, so only call methods paired with the
 * constructor used. Here: the Dranics sender, and the poll banner's preferences (the targeted poll
 * and the banner's state). (The other roles are still outside the build.)
 */
public final class PollBannerView {

    /**
     * Requires a non-null token. A missing one throws inside the try, so it is reported like any
     * other error and rethrown.
     */
    public DranicsResponse sendEvent(String string, DranicsNetworkModel[] dranicsNetworkModelArray) throws HttpCodeException {
        ResponseParser parser = (ResponseParser) this.pollTypeStore;
        try {
            AppController appController = (AppController) this.thirdStar;
            SendDranicsEventMethod method = new SendDranicsEventMethod(string,
                    Objects.requireNonNull(((TokenProvider) ((DeferredActionRunner) this.pollStore).runner.getValue()).getToken()),
                    (Gson) this.fourthStar, dranicsNetworkModelArray);
            HttpResult httpRequest = AppController.executeRequest(appController, method);
            int n = httpRequest.response.code();
            switch (n) {
                case 200: {
                    return parser.parse(httpRequest);
                }
                // A 422 whose body is unsuccessful with code 1280 throws ResponseCodeException.
                // Any other 422, and every status except 200, throws HttpCodeException.
                case 422: {
                    DranicsResponse response = parser.parse(httpRequest);
                    if (!response.success) {
                        Integer code = response.code;
                        if (code != null && code.intValue() == 1280) throw new ResponseCodeException(422);
                    }
                    throw new HttpCodeException(n);
                }
            }
            throw new HttpCodeException(n);
        }
        catch (Exception e) {
            ((ErrorReporter) ((MultiModeDelegate) this.firstStar).target).onError(e);
            throw e;
        }
    }

    /**
     * Fields used by sendEvent: thirdStar performs the request, pollStore supplies the token,
     * pollTypeStore parses responses, and firstStar's target receives errors.
     */
    public PollBannerView(SearchFeatureHub searchFeatureHub, MultiModeDelegate multiModeDelegate, ServiceAdapter serviceAdapter, AppController appController, Gson serviceLoader3, TaskWrapper taskWrapper, DeferredActionRunner deferredActionRunner) {
        ResponseParser responseParser = new ResponseParser(serviceLoader3, 0);
        appController.getClass();
        this.container = searchFeatureHub;
        this.firstStar = multiModeDelegate;
        this.secondStar = serviceAdapter;
        this.thirdStar = appController;
        this.fourthStar = serviceLoader3;
        this.fifthStar = taskWrapper;
        this.pollStore = deferredActionRunner;
        this.pollTypeStore = responseParser;
    }

    /**
     * The stored poll_type decides which class the "poll" JSON is parsed into. A null or unmatched
     * type returns null without reading the JSON.
     */
    public Poll getPoll() {
        BooleanPref pollPref = (BooleanPref) this.pollStore;
        String ref = pollPref.key;
        Gson converter = (Gson) this.container;
        EnumPreference typePref = (EnumPreference) this.pollTypeStore;
        Bucket type = (Bucket) typePref.read(typePref.key);
        int n;
        if (type == null) {
            n = -1;
        } else {
            // TARGET is 1, SHORT 2.
            n = type.ordinal() + 1;
        }
        if (n != 1) {
            if (n != 2) {
                return null;
            }
            String string = (String) pollPref.read(ref);
            return (Poll) converter.fromJson(string, ShortPoll.class);
        }
        String string = (String) pollPref.read(ref);
        return (Poll) converter.fromJson(string, TargetPoll.class);
    }


    public void reset() {
        ((BooleanPref) this.thirdStar).set(Boolean.FALSE);
        ((BooleanPref) this.fourthStar).set(null);
        ((BooleanPref) this.fifthStar).set(null);
        ((BooleanPref) this.secondStar).set(0);
        ((BooleanPref) this.firstStar).set(null);
    }


    /**
     * Each preference key gets the default reset() restores. getClass() makes null arguments throw
     * immediately.
     */
    public PollBannerView(SharedPreferences optionaBuilder, Gson jsonConverterFactory) {
        optionaBuilder.getClass();
        jsonConverterFactory.getClass();
        this.container = jsonConverterFactory;
        this.firstStar = new BooleanPref(optionaBuilder, "wasAcceptedTime", null, 3);
        this.secondStar = new BooleanPref(optionaBuilder, "canceledOnSession", 0, 2);
        this.thirdStar = new BooleanPref(optionaBuilder, "bannerCanceledTime", false, 0);
        this.fourthStar = new BooleanPref(optionaBuilder, "beggerFirstCanceledTime", null, 3);
        this.fifthStar = new BooleanPref(optionaBuilder, "beggerSecondCanceledTime", null, 3);
        this.pollStore = new BooleanPref(optionaBuilder, "poll", null, 4);
        this.pollTypeStore = new EnumPreference(optionaBuilder, "poll_type", Bucket.class, null);
    }

    public final Object container;
    public final Object firstStar;
    public final Object secondStar;
    public final Object thirdStar;
    public Object fourthStar;
    public Object fifthStar;
    public Object pollStore;
    public Object pollTypeStore;
}
