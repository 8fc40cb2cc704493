/*
 * Fragment that builds the reports list screen. createView inflates the layout and hands its list,
 * empty, error, loading, swipe and retry views to a ReportsListWidget. It then wires that widget
 * to a ReportsListController. The controller's dependencies are a background interactor tied to
 * the view lifecycle, the reports repository and survey store from the app component's
 * npsSurveyManager, an error reporter, an event source built with the section router and root
 * view, a toaster, the dispatcher and analytics.
 */
package ru.mibevia.numbers.vin.nativescreen.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.common.vin.screen.list.ReportsListWidget;

import com.norlavia.android.archy.ArchyFragment;
import com.norlavia.android.archy.interact.BgInteractor;
import com.norlavia.android.archy.widget.loading.LoadingView;

import lib.app.arch.bg.BgExecutor;

import ru.mibevia.numbers.R;

import unnamed.Analytics;
import unnamed.AppComponentHolder;
import unnamed.EventSource;
import unnamed.FragmentRouter;
import unnamed.IdGenerator;
import unnamed.Toaster;

public final class ReportsListFragment extends ArchyFragment {
  @Override
  public final View createView(
          LayoutInflater inflater,
          ViewGroup container,
          Bundle savedInstanceState
  ) {
    // attachToRoot is false, so the fragment host attaches the returned view itself.
    final View rootView = inflater.inflate(
            R.layout.list_layout_short,
            container,
            false
    );
    final RecyclerView rv = rootView.findViewById(R.id.common_list_layout_recycler_view);
    final View emptyView = rootView.findViewById(R.id.report_list_empty_view);
    final View errorView = rootView.findViewById(R.id.report_list_network_error_view);
    final LoadingView loadingViewController =
            (LoadingView) rootView.findViewById(R.id.report_list_loading_view);
    final SwipeRefreshLayout galleryView =
            (SwipeRefreshLayout) rootView.findViewById(R.id.common_list_swipe_layout);
    // The widget only receives the views at this point. The controller below drives it.
    final ReportsListWidget presenter = new ReportsListWidget(
            rv,
            emptyView,
            errorView,
            loadingViewController,
            galleryView,
            rootView.findViewById(R.id.report_list_network_error_retry_button)
    );
    // The reports open in the section this list is shown in.
    final FragmentRouter sectionRouter = FragmentRouter.of(this);
    // Without a section router the list cannot open a report. In that case the method logs and
    // returns null, and the fragment gets no view.
    if (sectionRouter != null) {
      // The controller is not assigned to anything here. It observes the view lifecycle, which
      // keeps it.
      new ReportsListController(
              presenter,
              new BgInteractor(
                      BgExecutor.create(),
                      getViewLifecycle()
              ),
              AppComponentHolder.get().npsSurveyManager()
                      .getReportsRepository(),
              AppComponentHolder.get()
                      .getErrorReporter(),
              new EventSource(
                      requireContext(),
                      sectionRouter, rootView
              ),
              AppComponentHolder.get().npsSurveyManager().getSurveyStore(),
              new Toaster(requireContext()),
              getDispatcher(),
              getViewLifecycle(),
              new Analytics()
      );
      return rootView;
    } else {
      // The log text names a different fragment and router than this class and variable.
      IdGenerator.log("SampleReportFragment: MainRouter is null!");
      return null;
    }
  }
}
