/*
 * Search screen fragment that builds its search component from the injector registry when its view
 * is created, starts the component's controller and returns the component's root view. Starting
 * the fragment also starts the app-wide photo count sync. scrollToTop reuses the same component,
 * so it does nothing until onCreateView has run, and it builds the list wrapper on its first call.
 */
package ru.mibevia.numbers.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavia.android.archy.ArchyFragment;

import java.util.HashMap;

import unnamed.ABController;
import unnamed.AppComponentHolder;
import unnamed.InjectorRegistry;
import unnamed.RecyclerSetup;
import unnamed.SearchComponent;
import unnamed.TaskFactory;
import unnamed.TypeTokens;

public final class SearchFragment extends ArchyFragment {

  public SearchComponent component;

  @Override
  public final View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState
  ) {
    HashMap registry = InjectorRegistry.registry;
    // The registry entry for the search component type must be a TaskFactory, or this cast throws;
    // its create call binds the component to this fragment and container.
    component = (SearchComponent) ((TaskFactory) InjectorRegistry.get(TypeTokens.of(SearchComponent.class)))
        .create(this, container);
    ABController components = component.getController();
    components.start();
    return component.inflateRootView();
  }

  @Override
  public void onStart() {
    super.onStart();
    // The photo count is kept fresh from the search screen's start (at most hourly).
    AppComponentHolder.get().getPhotoCountSync().onStart();
  }

  public final void scrollToTop() {
    SearchComponent component = this.component;
    if (component != null) {
      // The list holder is created lazily on first use
      if (component.recyclerSetup == null) {
        // Double-checked locking on the component keeps two callers from each creating a
        // RecyclerSetup for the same list.
        synchronized (component) {
          if (component.recyclerSetup == null) {
            View root = component.inflateRootView();
            RecyclerView recyclerView = (RecyclerView) root.findViewById(2131296722);
            component.recyclerSetup = new RecyclerSetup(recyclerView);
          }
        }
      }
      RecyclerSetup recyclerSetup = component.recyclerSetup;
      if (recyclerSetup != null) {
        RecyclerView recyclerView = recyclerSetup.recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The list must use a LinearLayoutManager, since any other manager makes this cast throw.
        View firstView = ((LinearLayoutManager) layoutManager).findViewByPosition(0);
        // Only scroll when the first item is not already at the top
        if (firstView == null || firstView.getTop() != recyclerView.getPaddingTop()) {
          recyclerView.scrollToPosition(0);
        }
      }
    }
  }
}
