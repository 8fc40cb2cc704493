/*
 * Gives typed access to the views of the activity_main layout: bottom navigation, divider,
 * fragment container, keyboard and its container, plus the binding of the included search_buttons
 * layout. Every inflate overload ends in inflateInternal with R.layout.activity_main. bind ends in
 * ViewDataBinding.bind, which asks the app's DataBinderMapperImpl, and the root tag there selects
 * ActivityMainBindingImpl.
 */
package ru.mibevia.numbers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlavia.android.grzkeyboard.KeyboardView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.search.keyboard.KeyboardLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final KeyboardView keyboard;

  @NonNull
  public final KeyboardLayout keyboardContainer;

  /**
   * This is not a view but the nested binding of the included layout; its own fields reach the
   * search button.
   */
  @NonNull
  public final SearchButtonsBinding searchButtons;

  /**
   * Fields are final and set only here, from views the subclass has already located.
   * _localFieldCount tells the base class how many observed fields to track.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, View divider, FrameLayout fragmentContainer,
      KeyboardView keyboard, KeyboardLayout keyboardContainer, SearchButtonsBinding searchButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.divider = divider;
    this.fragmentContainer = fragmentContainer;
    this.keyboard = keyboard;
    this.keyboardContainer = keyboardContainer;
    this.searchButtons = searchButtons;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads pass DataBindingUtil.getDefaultComponent() on to the component-taking
    // overloads below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMainBinding)ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached and gets
    // no layout params from a parent.
    return (ActivityMainBinding)ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited ViewDataBinding.bind(component, view, layoutId). The cast holds because,
    // for this layout id, the mapper returns ActivityMainBindingImpl when the tag matches and
    // throws otherwise.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
