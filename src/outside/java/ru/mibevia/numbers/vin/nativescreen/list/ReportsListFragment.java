package ru.mibevia.numbers.vin.nativescreen.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norlavia.android.archy.ArchyFragment;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.main.MainActivity;

import unnamed.AppController;
import unnamed.GalleryBridge;
import unnamed.HolderAdapter;
import unnamed.IdGenerator;
import unnamed.InjectorHolder;
import unnamed.LoadingController;
import unnamed.MessageSender;
import unnamed.Presenter2;
import unnamed.ReportBinder;
import unnamed.ScreenStateObserver;
import unnamed.VisibilityState;

public final class ReportsListFragment extends ArchyFragment {
  @Override
  public final View onCreateView(
          LayoutInflater inflater,
          ViewGroup container,
          Bundle savedInstanceState
  ) {
    // Inflated with attachToRoot set to false, because the fragment machinery attaches the
    // returned view itself.
    final View rootView = inflater.inflate(
            R.layout.list_layout_short,
            container,
            false
    );
    final RecyclerView rv = rootView.findViewById(R.id.common_list_layout_recycler_view);
    final AppController rvViewController = new AppController(rv, null, 30);
    final View emptyView = rootView.findViewById(R.id.report_list_empty_view);
    final View errorView = rootView.findViewById(R.id.report_list_network_error_view);
    final LoadingController loadingViewController =
            (LoadingController) rootView.findViewById(R.id.report_list_loading_view);
    final GalleryBridge galleryView =
            new GalleryBridge(
                    (SwipeRefreshLayout) rootView.findViewById(R.id.common_list_swipe_layout)
            );
    final VisibilityState visibilityState = new VisibilityState(rv);
    final Presenter2 presenter = new Presenter2(
            rvViewController,
            rv,
            emptyView,
            errorView,
            loadingViewController,
            galleryView,
            visibilityState,
            rootView.findViewById(R.id.report_list_network_error_retry_button)
    );
    // Requires R() to return a MainActivity. Any other host makes this cast throw.
    final MainActivity mainActivity = (MainActivity) R();
    final MessageSender sectionRouter = mainActivity.sectionRouter;
    // Without a section router the HolderAdapter cannot be built. In that case the method logs and
    // returns null, and the fragment gets no view.
    if (sectionRouter != null) {
      // The observer is not assigned to anything here. Only its constructor runs, receiving the
      // presenter, binder, sources and adapter.
      new ScreenStateObserver(
              presenter,
              new ReportBinder(
                      InjectorHolder.get().getConfigStore().getComponentHolder(),
                      d0()
              ),
              InjectorHolder.get().getReportSource()
                      .getRepository(),
              InjectorHolder.get().getNetworkModule()
                      .getReporter(),
              new HolderAdapter(
                      10,
                      sectionRouter.getRouter()
              ),
              InjectorHolder.get().getReportSource().getLoadingHolder(),
              h0(),
              c(),
              d0(),
              InjectorHolder.get().getAppInitializer()
                      .getAnalytics()
      );
      return rootView;
    } else {
      IdGenerator.log("SampleReportFragment: MainRouter is null!");
      return null;
    }
  }
}
