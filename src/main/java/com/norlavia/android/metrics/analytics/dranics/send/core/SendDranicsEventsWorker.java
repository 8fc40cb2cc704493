/*
 * Worker whose only code hands al2.a(DeferredProvider.class), the context and the work parameters
 * unchanged to ArchyInjectWorker.
 */
package com.norlavia.android.metrics.analytics.dranics.send.core;

import android.content.Context;

import androidx.work.WorkerParameters;

import drom.inject.workmanager.ArchyInjectWorker;

import unnamed.DeferredProvider;
import unnamed.al2;

public final class SendDranicsEventsWorker extends ArchyInjectWorker<DeferredProvider> {

    public SendDranicsEventsWorker(Context context,
                                   WorkerParameters params) {
        super(al2.a(DeferredProvider.class), context, params);
    }
}
