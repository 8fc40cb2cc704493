/*
 * Background job that runs the located sync once and maps its outcome to a WorkManager result.
 */
package com.norlavia.android.versiontracker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import background.Bg
import errors.IgnorableException
import locator.Locator

/**
 * Синхронизация версии выполняется через WorkManager.
 */
class VersionSyncWorker(
        context: Context,
        params: WorkerParameters
) : Worker(context, params) {

    companion object {
        private val TAG: String = VersionSyncWorker::class.java.name
    }

    override fun doWork(): Result {
        val syncer = Locator.get(VersionSync::class.java).find()
        // When no syncer is found, the result is retry, so WorkManager schedules another attempt
        // later.
        return if (syncer != null) {
            try {
                syncer.sync()
                Result.success()
            } catch (t: Throwable) {
                // Any thrown error ends in failure with no retry; only errors other than
                // IgnorableException are reported.
                if (t !is IgnorableException) {
                    val bg = Bg.getInstance()
                    bg.reporter().report(t)
                }
                Result.failure()
            }
        } else {
            Result.retry()
        }
    }
}
