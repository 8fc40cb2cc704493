/*
 * Serves three unrelated jobs through one set of untyped public fields whose meaning depends on
 * the constructor used. One constructor prepares a background job that decodes a saved survey
 * response from WorkManager input Data with Gson, posts it, and maps the outcome to Success, Retry
 * or Failure. Another prepares lazily built, cached report storage and repository objects.
 * unregisterOldToken calls a remote unregister method and raises MigrationException unless the
 * reply's result is ok.
 */
package unnamed;

import com.norlavia.android.pushclient.migration.MigrationException;
import com.norlavia.android.pushclient.migration.v1.NorlaviaUnregisterMethod;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.work.Data;
import androidx.work.ListenableWorker;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norlavia.android.httpbox.exception.HttpException;
import com.norlavia.android.survey.api.SurveySendResponseMethod;
import com.norlavia.android.survey.data.SurveyResponse;

import java.io.StringReader;
import java.util.List;

import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;

import ru.mibevia.numbers.vin.nativescreen.model.Report;
import ru.mibevia.numbers.vin.nativescreen.model.ReportsNetworkModel;
import ru.mibevia.numbers.vin.nativescreen.storage.model.Page;

public final class NpsSurveyManager implements Delegate {
    public Object appContext;
    public Object settings;
    public Object clockSource;
    public Object eventLog;
    public Object frameMap;
    public Object listener;
    public Object store;

    /**
     * Leaves every field null, so they must be assigned before any method that casts them is
     * called.
     */
    public NpsSurveyManager() {
    }

    /**
     * Reads store as an AppHelper and settings as an AppController. When no identity or no device
     * id is available, it returns without any network call.
     */
    public void unregisterOldToken(String token, String reason, boolean flag) throws MigrationException, JSONException {
        AppHelper appHelper = (AppHelper) this.store;
        AnonIdentity identity = appHelper.createCredentials();
        if (identity != null) {
            String deviceId = identity.deviceId;
            if (deviceId != null) {
                appHelper.createCredentials();
                NorlaviaUnregisterMethod norlaviaUnregisterMethod = new NorlaviaUnregisterMethod(null, deviceId, token, reason, flag);
                AppController appController = (AppController) this.settings;
                appController.getClass();
                HttpResult response = AppController.execute(appController, norlaviaUnregisterMethod);
                // getString throws JSONException if the reply has no result key; any value other
                // than ok becomes a MigrationException that names the token.
                if (!Objects2.equal(new JSONObject(response.body).getString("result"), "ok")) {
                    throw new MigrationException("failed to unregister old token ".concat(token));
                }
            }
        }
    }

    /**
     * This setup supplies the fields that doWork and sendResponse read.
     */
    public NpsSurveyManager(ErrorReporter errorReporter, StringSupplier ringSource, Gson gson, Data data, AppController appController) {
        // getClass on each argument throws NullPointerException at construction, so a missing
        // dependency fails here instead of inside doWork.
        errorReporter.getClass();
        ringSource.getClass();
        gson.getClass();
        data.getClass();
        appController.getClass();
        this.appContext = errorReporter;
        this.settings = ringSource;
        this.frameMap = gson;
        this.store = data;
        this.clockSource = appController;
    }

    /**
     * The vote job: sends the saved vote.
     */
    @Override
    public ListenableWorker.Result doWork() {
        ErrorReporter errorReporter = (ErrorReporter) this.appContext;
        String value = ((StringSupplier) this.settings).get();
        Data data = (Data) this.store;
        // A missing key leaves serialized null, and a Gson parse error is only reported, so both
        // cases fall through to the lack-of-input failure below.
        String serialized = data.getString("serialized_nps_model");
        SurveyResponse surveyResponse = null;
        if (serialized != null) {
            try {
                Gson gson = (Gson) this.frameMap;
                surveyResponse = gson.fromJson(serialized, SurveyResponse.class);
            } catch (Exception e) {
                errorReporter.onError(e);
            }
        }
        if (value == null || surveyResponse == null) {
            errorReporter.onError(new IllegalStateException("Couldn't execute nps sending job due to lack of input data \nring: " + value + ", model: " + surveyResponse));
            return new ListenableWorker.Result.Failure();
        }
        // An HttpException ends in Retry, so WorkManager runs the job again with the same input.
        // Any other exception is reported and ends in Failure.
        try {
            // sendResponse may throw HttpException without declaring it
            if (false) {
                throw (HttpException) null;
            }
            // The IllegalArgumentException and IllegalStateException thrown by sendResponse reach
            // the generic catch and end in Failure, not Retry.
            sendResponse(value, surveyResponse);
            return new ListenableWorker.Result.Success();
        } catch (HttpException httpException) {
            return new ListenableWorker.Result.Retry();
        } catch (Exception e) {
            errorReporter.onError(new Exception("Failed to send NPS", e));
            return new ListenableWorker.Result.Failure();
        }
    }

    /**
     * Maps the response fields into a send method, runs it synchronously through AppController and
     * checks the JSON body. A body like {"success":false} throws IllegalArgumentException with the
     * object text. A missing success key makes get return null and so gives a
     * NullPointerException, and a top-level array or primitive throws IllegalStateException.
     */
    public void sendResponse(String ring, SurveyResponse surveyResponse) {
        String slug = surveyResponse.getSlug();
        String rate = surveyResponse.getRate();
        String review = surveyResponse.getReview();
        String info = surveyResponse.getInfo();
        String type = surveyResponse.getType();
        // The argument order differs from the getter order above: slug goes fifth.
        SurveySendResponseMethod method = new SurveySendResponseMethod(ring, rate, review, info, slug, type);
        AppController appController = (AppController) this.clockSource;
        appController.getClass();
        String body = AppController.execute(appController, method).body;
        JsonElement json = JsonParser.parseReader(new StringReader(body));
        if (json instanceof JsonObject) {
            JsonObject jsonObject = (JsonObject) json;
            if (!jsonObject.get("success").getAsBoolean()) {
                throw new IllegalArgumentException(jsonObject.toString());
            }
            return;
        }
        throw new IllegalStateException("Not a JSON Object: " + json);
    }

    /**
     * The VIN reports' part of the graph: the stored reports list (in the preferences) and the
     * repository that loads it for this device.
     */
    public NpsSurveyManager(Gson gson, SharedPreferences preferences, AppController appController, DispatcherSet dispatcherSet,
            ProviderHolder ringSource) {
        this.appContext = gson;
        this.eventLog = preferences;
        this.settings = appController;
        this.store = dispatcherSet;
        this.frameMap = ringSource;
    }

    /**
     * Built on the first call and then returned from listener. The anonymous TypeToken subclass
     * keeps List<Report> at runtime so the holder can deserialize the stored list.
     * getReportsRepository calls this method, so both share one holder.
     */
    public LoadingHolder getSurveyStore() {
        LoadingHolder cached = (LoadingHolder) this.listener;
        if (cached != null) {
            return cached;
        }
        Gson jsonConverterFactory = (Gson) this.appContext;
        SharedPreferences preferences = (SharedPreferences) this.eventLog;
        jsonConverterFactory.getClass();
        LoadingHolder created = new LoadingHolder(jsonConverterFactory, preferences, new TypeToken<List<Report>>() {}.getType(), new Page(1, false));
        this.listener = created;
        return created;
    }

    /**
     * Lazily builds the repository and caches it in clockSource, which this constructor leaves
     * null. It gets the survey store through getSurveyStore, so whichever getter is called first,
     * both use the same LoadingHolder.
     */
    public ReportRepository getReportsRepository() {
        ReportRepository cached = (ReportRepository) this.clockSource;
        if (cached != null) {
            return cached;
        }
        AppController appController = (AppController) this.settings;
        DispatcherSet dispatcherSet = (DispatcherSet) this.store;
        ProviderHolder providerHolder = (ProviderHolder) this.frameMap;
        Gson jsonConverterFactory = (Gson) this.appContext;
        jsonConverterFactory.getClass();
        FileCache1 converter = new FileCache1(jsonConverterFactory, 22, ReportsNetworkModel.class);
        FileCache2 mapper = new FileCache2(converter, null);
        LoadingHolder surveyStore = getSurveyStore();
        ReportRepository repository = new ReportRepository(appController, dispatcherSet, providerHolder, mapper, surveyStore);
        this.clockSource = repository;
        return repository;
    }
}
