/*
 * Background job that sends stored analytics events in a single pass. Its collaborators come from
 * DranicsComponent through ScopeInjector, so the component must be obtainable there when the
 * worker is constructed. doWork runs sendEvents. Any exception is logged and reported through
 * handleFailure, and a different Result is returned.
 */
package com.norlavia.android.metrics.analytics.dranics.core;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.shared.android.http.exception.ApiException;
import com.shared.android.metrics.analytics.events.injection.DranicsComponent;
import com.shared.android.metrics.analytics.events.logging.Logger;
import com.shared.android.metrics.analytics.events.sending.SendEventsUseCase;
import com.shared.android.metrics.analytics.events.state.StatusReporter;
import com.shared.scope.ScopeInjector;

public class SendDranicsEventsWorker extends Worker {

    public final SendEventsUseCase sendEventsUseCase;
    public final Logger logger;
    public final StatusReporter statusReporter;

    public SendDranicsEventsWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        DranicsComponent component = ScopeInjector.get(DranicsComponent.class);
        sendEventsUseCase = component.sendEventsUseCase;
        logger = component.logger;
        statusReporter = component.statusReporter;
    }

    @Override
    public Result doWork() {
        // Every Exception is caught here, not just the declared ApiException, so runtime errors
        // from the use case also go through handleFailure. Result.c() is returned only when
        // sendEvents finishes without throwing.
        try {
            sendEvents();
            return Result.c();
        } catch (Exception e) {
            handleFailure(e);
            return Result.a();
        }
    }

    public final void log(String message) {
        logger.log(message);
    }

    public final void handleFailure(Exception e) {
        // statusReporter.report() runs on both the success and failure paths. Only the logged
        // message differs.
        reportStatus("Sending events is failed!");
        logger.logError(e);
    }

    public final void reportStatus(String message) {
        log(message);
        statusReporter.report();
    }

    public final void sendEvents() throws ApiException {
        log("Sending events is started!");
        sendEventsUseCase.execute();
        // The success message is logged only after execute() returns normally.
        reportStatus("Sending events is succeed!");
    }
}
