/*
 * Defines a WorkManager worker with the (Context, WorkerParameters) constructor WorkManager
 * instantiates, handing the LazyComponentProvider Kotlin class to ArchyInjectWorker.
 */
package com.norlavia.android.pushclient.sync.interact;

import android.content.Context;

import androidx.work.WorkerParameters;

import drom.inject.workmanager.ArchyInjectWorker;

import unnamed.LazyComponentProvider;
import unnamed.TypeReflector;

public final class PushSyncWorker extends ArchyInjectWorker<LazyComponentProvider> {

    public PushSyncWorker(Context context, WorkerParameters params) {
        super(TypeReflector.kotlinClass(LazyComponentProvider.class), context, params);
    }

}
