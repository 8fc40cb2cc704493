/*
 * Logs its fixed screen id through the analytics tracker on every ON_RESUME of the lifecycle it
 * adds itself to, so each return to the screen is logged again.
 */
package ru.mibevia.numbers.common;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ru.mibevia.numbers.app.AnalyticsTracker;

public class ScreenLogController implements LifecycleObserver {
  private final int screenId;
  private final AnalyticsTracker analyticsTracker;

  public ScreenLogController(int screenId, AnalyticsTracker analyticsTracker, Lifecycle lifecycle) {
    this.screenId = screenId;
    this.analyticsTracker = analyticsTracker;
    lifecycle.addObserver(this);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void onResume() {
    analyticsTracker.logScreen(screenId);
  }
}
