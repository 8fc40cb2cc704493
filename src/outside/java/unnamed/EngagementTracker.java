/*
 * Measures the time between user engagement reports and logs it as an event together with the
 * current screen. startTime marks the last successful report and lastTime the last non-system
 * report. Both start at construction from SystemClock.elapsedRealtime, so callers should pass
 * times on that clock. Each successful call restarts the upload timer one hour ahead.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

public final class EngagementTracker {
 public final DelayedUploadTask timer;
 public final MainThreadController host;
 public long startTime;
 public long lastTime;

 public EngagementTracker(MainThreadController host) {
  this.host = host;
  AppExecutor appExec;
  // The timer is built from this tracker and the host's service, which must be an AppExecutor.
  this.timer = new DelayedUploadTask(this, appExec = (AppExecutor) host.service, 0);
  appExec.clock.getClass();
  this.lastTime = this.startTime = SystemClock.elapsedRealtime();
 }

 public final boolean logUserEngagement(long time, boolean forceUpdate, boolean systemEvent) {
  MainThreadController mainThreadController = this.host;
  mainThreadController.checkOnThread();
  mainThreadController.checkInitialized();
  ((FeatureFlags) FeatureFlagSupplier.INSTANCE.provider.provideValue()).getClass();
  AppExecutor appExec = (AppExecutor) mainThreadController.service;
  // With the flag on, the wall-clock engagement time is saved only when the executor is ready.
  // With the flag off, it is always saved.
  if (appExec.config.isFlagEnabled(null, MeasurementFlags.ENGAGEMENT_FLAG)) {
   if (appExec.isReady()) {
    PersistedState state = appExec.persistedState;
    AppExecutor.ensureStateReady(state);
    io.sentry.android.core.s engagementTime = state.lastEngagementTime;
    appExec.clock.getClass();
    engagementTime.b(System.currentTimeMillis());
   }
  } else {
   PersistedState state = appExec.persistedState;
   AppExecutor.ensureStateReady(state);
   io.sentry.android.core.s engagementTime = state.lastEngagementTime;
   appExec.clock.getClass();
   engagementTime.b(System.currentTimeMillis());
  }
  // The gate uses the time since the last successful report. For example, startTime 10000 and time
  // 10600 give 600, so without forceUpdate nothing is sent and startTime stays the same.
  long elapsed = time - this.startTime;
  if (!forceUpdate && elapsed < 1000L) {
   DiagnosticsLogger logger = appExec.logger;
   AppExecutor.ensureLoggerReady(logger);
   logger.verbose.log(elapsed, "Screen exposed for less than 1000 ms. Event not sent. time");
   return false;
  }
  // Non-system calls measure from lastTime instead. For example, lastTime 12000 and time 15000
  // report 3000 and move lastTime to 15000.
  if (!systemEvent) {
   elapsed = time - this.lastTime;
   this.lastTime = time;
  }
  DiagnosticsLogger logger = appExec.logger;
  AppExecutor.ensureLoggerReady(logger);
  logger.verbose.log(elapsed, "Recording user engagement, ms");
  Bundle bundle = new Bundle();
  bundle.putLong("_et", elapsed);
  boolean restricted = appExec.config.isRestricted();
  ScreenTracker screenTracker = appExec.screenTracker;
  AppExecutor.ensureComponentReady(screenTracker);
  // The screen is looked up with !restricted, and its parameters are added next to _et.
  MeasurementUtils.addScreenParams(screenTracker.getScreen(!restricted), bundle, true);
  // System events update the state and the timer but send no _e event.
  if (!systemEvent) {
   EventRecorder eventRecorder = appExec.eventRecorder;
   AppExecutor.ensureComponentReady(eventRecorder);
   eventRecorder.logEvent("auto", "_e", bundle);
  }
  // startTime moves forward for both system and non-system calls. The timer is cancelled before it
  // is scheduled 3600000 ms, one hour, ahead.
  this.startTime = time;
  DelayedUploadTask uploadTask = this.timer;
  uploadTask.cancel();
  uploadTask.schedule(3600000L);
  return true;
 }
}
