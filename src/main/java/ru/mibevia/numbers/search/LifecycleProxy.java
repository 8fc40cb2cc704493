/*
 * Forwards resume and pause events of an Android lifecycle to a ResumableComponent, registering
 * itself as an observer as soon as it is constructed; detach() pauses the component and then
 * unregisters.
 */
package ru.mibevia.numbers.search;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class LifecycleProxy implements LifecycleObserver {

  private final ResumableComponent component;
  private final Lifecycle          lifecycle;

  public LifecycleProxy(ResumableComponent component, Lifecycle lifecycle) {
    this.component = component;
    this.lifecycle = lifecycle;
    lifecycle.addObserver(this);
  }

  @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
  public void onResume() {
    this.component.resume();
  }

  @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
  public void onPause() {
    this.component.pause();
  }

  /**
   * Pauses first because once the observer is removed no later ON_PAUSE will reach the component.
   */
  public void detach() {
    component.pause();
    lifecycle.removeObserver(this);
  }
}
