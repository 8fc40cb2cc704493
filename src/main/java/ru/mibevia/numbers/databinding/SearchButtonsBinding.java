/*
 * Typed holder for the search_buttons layout: its root LinearLayout, named searchButtons, and the
 * SearchButton inside it. ActivityMainBinding reaches it through its include. Standalone use goes
 * through the inflate overloads, which end in inflateInternal with R.layout.search_buttons, or
 * through bind, which the app's mapper checks against the tag "layout/search_buttons_0".
 */
package ru.mibevia.numbers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.search.ui.old.behavior.SearchButton;

public abstract class SearchButtonsBinding extends ViewDataBinding {

  @NonNull
  public final SearchButton buttonSearch;

  /**
   * This is the layout's root view, not the include binding of the same name in
   * ActivityMainBinding.
   */
  @NonNull
  public final LinearLayout searchButtons;

  /**
   * Views arrive already located. The implementation passes the button first and the root second,
   * matching this parameter order.
   */
  public SearchButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchButton buttonSearch, LinearLayout searchButtons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSearch = buttonSearch;
    this.searchButtons = searchButtons;
  }

  @NonNull
  public static SearchButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short forms pass DataBindingUtil.getDefaultComponent() on to the component-taking
    // overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SearchButtonsBinding)ViewDataBinding.<SearchButtonsBinding>inflateInternal(inflater, R.layout.search_buttons, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SearchButtonsBinding)ViewDataBinding.<SearchButtonsBinding>inflateInternal(inflater, R.layout.search_buttons, null, false, component);
  }

  public static SearchButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper: an untagged root throws RuntimeException, and a wrongly tagged one
    // throws IllegalArgumentException.
    return (SearchButtonsBinding)bind(component, view, R.layout.search_buttons);
  }
}
