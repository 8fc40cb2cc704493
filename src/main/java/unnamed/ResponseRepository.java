package unnamed;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.norlavia.android.nps.interact.NPSVsyoRanvnoOtoshlyuWorker;
import com.norlavia.android.survey.data.SurveyResponse;

/**
 * Hands a survey answer to WorkManager: the answer is saved as JSON in the job's input
 * (serialized_nps_model), so it is sent even when the screen is gone, once a network is there.
 */
public final class ResponseRepository {
    public final Context context;
    public final Gson gson;

    public ResponseRepository(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
    }

    public void submit(SurveyResponse response) {
        Data data = new Data.Builder().putString("serialized_nps_model", this.gson.toJson(response)).build();
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(NPSVsyoRanvnoOtoshlyuWorker.class)
                .setInputData(data)
                .setConstraints(constraints)
                .build();
        WorkManager.getInstance(this.context).enqueue(request);
    }
}
