package com.norlavia.android.nps.interact;

import android.content.Context;

import androidx.work.WorkerParameters;

import drom.inject.workmanager.ArchyInjectWorker;

import unnamed.TypeTokens;
import unnamed.WorkerComponentProvider;

/**
 * Adds no work logic of its own; it gives the injecting base class the type token of
 * WorkerComponentProvider.
 */
public final class NPSVsyoRanvnoOtoshlyuWorker extends ArchyInjectWorker<WorkerComponentProvider> {
  public NPSVsyoRanvnoOtoshlyuWorker(Context appContext, WorkerParameters params) {
    super(TypeTokens.of(WorkerComponentProvider.class), appContext, params);
  }
}
