/*
 * Serves as an analytics event sender, a store for poll-banner preferences or a five-star survey
 * view, depending on the constructor. The sender maps each response status to a parsed response or
 * an exception, and reports every failure before rethrowing it. The preference role decodes the
 * stored poll JSON into a class chosen by a stored bucket, and can put the banner keys back to
 * their defaults. The survey role wires star and close clicks at construction, then fills stars
 * one per step from a list of rating pairs.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norlavia.android.httpbox.exception.HttpCodeException;
import com.norlavia.android.metrics.analytics.dranics.send.api.DranicsNetworkModel;
import com.norlavia.android.metrics.analytics.dranics.send.api.DranicsResponse;
import com.norlavia.android.metrics.analytics.dranics.send.api.SendDranicsEventMethod;

import com.norlavia.android.survey.ui.star.ui.StarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Objects;

import ru.mibevia.numbers.target.data.Poll;
import ru.mibevia.numbers.target.data.ShortPoll;
import ru.mibevia.numbers.target.data.TargetPoll;

/**
 * The eight Object fields hold different types depending on which constructor ran. Each method
 * casts them to the types its matching constructor stored, so only call methods paired with the
 * constructor used. Here: the Dranics sender, the poll banner's preferences (the targeted poll
 * and the banner's state), and the star survey's view (the title and five stars). (The poll banner
 * and other roles are still outside the build.)
 */
public final class PollBannerView {

    /**
     * Sender constructor only. The request gets the event name, the token from the provider that
     * the deferred runner's runner field yields, the stored Gson and the models; a null token
     * fails in requireNonNull before any request is made.
     */
    public DranicsResponse sendEvent(String string, DranicsNetworkModel[] dranicsNetworkModelArray) throws HttpCodeException {
        ResponseParser parser = (ResponseParser) this.pollTypeStore;
        // Anything thrown in this block, the status exceptions included, goes to the error
        // target's onError first and is then rethrown unchanged.
        try {
            AppController appController = (AppController) this.thirdStar;
            SendDranicsEventMethod method = new SendDranicsEventMethod(string,
                    Objects.requireNonNull(((TokenProvider) ((DeferredActionRunner) this.pollStore).runner.getValue()).getToken()),
                    (Gson) this.fourthStar, dranicsNetworkModelArray);
            HttpResult httpRequest = AppController.executeRequest(appController, method);
            int n = httpRequest.response.code();
            // Only status 200 returns a response; a 422 body is parsed to inspect its failure
            // code, and every other status throws HttpCodeException carrying that status.
            switch (n) {
                case 200: {
                    return parser.parse(httpRequest);
                }
                case 422: {
                    DranicsResponse response = parser.parse(httpRequest);
                    if (!response.success) {
                        Integer code = response.code;
                        // A failed 422 body with code 1280 becomes ResponseCodeException(422); any
                        // other 422 body becomes HttpCodeException(422).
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
     * Survey constructor: stores the title and the five stars, gives the close view a ClickRouter
     * on this, and gives each star a ClickDispatcher carrying its rating pair from createStarList.
     */
    public PollBannerView(TextView textView, StarView starView, StarView starView2, StarView starView3, StarView starView4, StarView starView5, View view) {
        this.container = textView;
        this.firstStar = starView;
        this.secondStar = starView2;
        this.thirdStar = starView3;
        this.fourthStar = starView4;
        this.fifthStar = starView5;
        view.setOnClickListener(new ClickRouter(16, this));
        for (Pair2 entry : (LinkedList<Pair2>) createStarList()) {
            ((StarView) entry.second).setOnClickListener(new ClickDispatcher(this, 27, entry));
        }
    }

    /**
     * Pairs ratings 1 to 5 with the stars in order and returns a new list on every call, since
     * animateStars consumes the list by popping.
     */
    public LinkedList createStarList() {
        Pair2[] entries = new Pair2[5];
        entries[0] = new Pair2(1, (StarView) this.firstStar);
        entries[1] = new Pair2(2, (StarView) this.secondStar);
        entries[2] = new Pair2(3, (StarView) this.thirdStar);
        entries[3] = new Pair2(4, (StarView) this.fourthStar);
        entries[4] = new Pair2(5, (StarView) this.fifthStar);
        ArrayList list = new ArrayList<>(Arrays.asList(entries));
        return new LinkedList<>(list);
    }

    /**
     * Takes one (rating, star) pair off the front and fills that star, animated when bl is true
     * and at once otherwise; the StarFillStep built here gets the rest of the list, n, this and
     * the callback, and runs once the fill ends.
     */
    public void animateStars(boolean bl, int n, LinkedList linkedList, RatingCallback callback) {
        Object popped;
        try {
            // pop throws NoSuchElementException on an empty list; the catch turns that into a
            // FailureResult, which becomes a null entry, so an empty list does nothing.
            popped = (Pair2) linkedList.pop();
        } catch (Throwable throwable) {
            popped = new FailureResult(throwable);
        }
        Pair2 entry = (Pair2) (popped instanceof FailureResult ? null : popped);
        if (entry != null) {
            int index = ((Number) entry.first).intValue();
            StarView starView = (StarView) entry.second;
            StarFillStep step = new StarFillStep(index, n, this, bl, linkedList, callback, starView);
            if (bl) {
                starView.getClass();
                ValueAnimator valueAnimator = new ValueAnimator();
                valueAnimator.setDuration(150L);
                valueAnimator.setInterpolator(new LinearInterpolator());
                // Progress runs linearly from 0 to 100 over 150 ms, the same 0 to 100 range the
                // other branch writes to fillPercent; the end listener then runs the step.
                valueAnimator.setFloatValues(0.0f, 100.0f);
                valueAnimator.addListener(new AnimatorEndListener(10, step));
                valueAnimator.addUpdateListener(new StarAnimatorListener(starView, 1));
                valueAnimator.start();
            } else {
                starView.fillPercent = 100.0f;
                starView.invalidate();
                step.invoke();
            }
        }
    }

    /**
     * Turns each literal backslash followed by n into a real line break, so text stored with
     * escaped breaks shows on several lines; a null string fails at getClass.
     */
    public void setMessageText(String string) {
        string.getClass();
        ((TextView) this.container).setText(string.replace("\\n", "\n"));
    }

    /**
     * Sender constructor: wraps the Gson in a ResponseParser and stores the error delegate, app
     * controller, Gson and deferred runner where sendEvent casts them.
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
     * Preference constructor only. The stored bucket selects the class: switch-map case 1 decodes
     * the poll JSON as TargetPoll, case 2 as ShortPoll, and a missing bucket (mapped to -1) or any
     * other case returns null.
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
            n = EnumSwitchMap.$SwitchMap$unnamed$Bucket[type.ordinal()];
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


    /**
     * Preference constructor only. Restores each banner key to its constructor default:
     * bannerCanceledTime false, canceledOnSession 0, and wasAcceptedTime and both begger keys
     * null; the poll and poll_type keys are left as they are.
     */
    public void reset() {
        ((BooleanPref) this.thirdStar).set(Boolean.FALSE);
        ((BooleanPref) this.fourthStar).set(null);
        ((BooleanPref) this.fifthStar).set(null);
        ((BooleanPref) this.secondStar).set(0);
        ((BooleanPref) this.firstStar).set(null);
    }


    /**
     * Preference constructor: backs every key with the given SharedPreferences and keeps the Gson
     * in container for getPoll; a null argument fails at getClass.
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
    // The star survey's callbacks: onStarChosen closes it (its close view), onNpsAction takes the
    // tapped star's rating.
    public Object onStarChosen;
    public Object onNpsAction;
}
