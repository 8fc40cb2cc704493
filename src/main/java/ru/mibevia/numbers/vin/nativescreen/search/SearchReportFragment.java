/*
 * Inflates the search report layout, finds its search field, button, text input, scroll view and
 * about label, and hands them with the activity to a SearchReportWidget. When a FragmentRouter
 * exists, that widget goes to a new SearchReportController together with a SearchRouter, the
 * dispatcher, a Toaster, the view lifecycle, the resources and a new Analytics instance. The
 * method then returns the inflated view. Without a router it logs and returns null instead of a
 * view.
 */
package ru.mibevia.numbers.vin.nativescreen.search;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.norlavia.android.archy.ArchyFragment;

import androidx.lifecycle.Lifecycle;

import app.core.common.vin.screen.search.SearchReportWidget;
import app.core.common.vin.screen.search.SearchRouter;

import ru.mibevia.numbers.R;

import unnamed.Analytics;
import unnamed.AppComponentHolder;
import unnamed.DeviceInfo;
import unnamed.Dispatcher;
import unnamed.FragmentRouter;
import unnamed.IdGenerator;
import unnamed.Toaster;

public final class SearchReportFragment extends ArchyFragment {
    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        View componentView3 = layoutInflater.inflate(R.layout.vin_fragment_search_report, viewGroup, false);
        componentView3.getClass();

        View searchField = componentView3.findViewById(R.id.vpSearchField);
        searchField.getClass();
        // The transition name lets a shared element transition match this field with a view of the
        // same name on another screen.
        searchField.setTransitionName("searchField");

        View btnReportSearch = componentView3.findViewById(R.id.btnReportSearch);
        btnReportSearch.getClass();
        Button btnReportSearch1 = (Button) btnReportSearch;

        // Fade the search button in on first creation only.
        if (bundle == null) {
            // Over 700 ms the alpha goes from 0 to 1. When the fragment is restored with saved
            // state, the button is shown without the fade.
            btnReportSearch1.setAlpha(0.0f);
            btnReportSearch1.animate()
                    .alpha(1.0f)
                    .setDuration(700L)
                    .start();
        }

        View etSearch = componentView3.findViewById(R.id.etSearch);
        etSearch.getClass();
        EditText etSearch1 = (EditText) etSearch;

        View scrollView = componentView3.findViewById(R.id.scrollView);
        scrollView.getClass();

        View tvAboutLable = componentView3.findViewById(R.id.tvAboutLable);
        tvAboutLable.getClass();

        SearchReportWidget fn = new SearchReportWidget(scrollView, etSearch1, btnReportSearch1, tvAboutLable, requireActivity());

        // FragmentRouter.of looks up a router for this fragment. A null result skips all
        // widget-to-controller setup.
        FragmentRouter r = FragmentRouter.of(this);
        if (r != null) {
            FragmentRouter y = r;
            DeviceInfo info = AppComponentHolder.get().getDeviceInfo();
            SearchRouter StateHolder2 = new SearchRouter(y, info);
            Dispatcher dispatcher = getDispatcher();
            dispatcher.getClass();
            Toaster sectionRouter = new Toaster(requireContext());
            sectionRouter.getClass();
            Lifecycle dialogState = getViewLifecycle();
            dialogState.getClass();
            Resources resources = requireContext().getResources();
            resources.getClass();
            Analytics analyticsDispatcher = new Analytics();
            new SearchReportController(fn, StateHolder2, dispatcher, sectionRouter, dialogState, resources, analyticsDispatcher);
            return componentView3;
        }
        IdGenerator.log("SearchReportFragment: MainRouter is null!");
        return null;
    }
}
