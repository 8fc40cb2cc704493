/*
 * Runs the push client's synchronizer once with the application as a WorkManager job and reports
 * success only when sync returns true.
 */
package com.norlavia.android.pushclient

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import jc.ScopeLocator
import tb.PushClientScope

class PushSyncWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val scope: PushClientScope = ScopeLocator.get(PushClientScope::class.java)
        val pushClient = scope.pushClient

        pushClient.log("[SYNC] Starting bg-task from GcmNetwork-task.")

        // A false result or any Throwable, which goes to the exception listener, ends as failure
        // rather than retry, so WorkManager does not reschedule this run.
        return try {
            val sync = pushClient.synchronizer.sync(pushClient.application)
            if (sync) Result.success() else Result.failure()
        } catch (e: Throwable) {
            scope.exceptionListener.onException(e)

            Result.failure()
        }
    }

    companion object {
        @JvmField
        val TAG: String = PushSyncWorker::class.java.name
    }
}
