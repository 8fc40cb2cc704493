/*
 * Receives service-command intents and job starts, and answers finish requests by job ID.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallback {

    void onServiceCommand(Intent intent);

    void onJobStart(JobParameters jobParameters);

    boolean onFinishCommand(int jobId);
}
