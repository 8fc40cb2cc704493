package ru.mibevia.numbers.vin.nativescreen.search;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.norlavia.android.archy.ArchyFragment;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.R;
import ru.mibevia.numbers.main.MainActivity;

import unnamed.AnalyticsDispatcher;
import unnamed.AppComponent3;
import unnamed.DeviceInfo;
import unnamed.DialogState;
import unnamed.Dispatcher;
import unnamed.IdGenerator;
import unnamed.InjectorHolder;
import unnamed.MessageSender;
import unnamed.ReportRepository;
import unnamed.ScreenNavigator;
import unnamed.SearchHintObserver;
import unnamed.ServiceHolder3;
import unnamed.ViewStateHolder2;

public final class SearchReportFragment extends ArchyFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        View componentView3 = layoutInflater.inflate(R.layout.vin_fragment_search_report, viewGroup, false);
        componentView3.getClass();

        View searchField = componentView3.findViewById(R.id.vpSearchField);
        searchField.getClass();
        searchField.setTransitionName("searchField");

        View btnReportSearch = componentView3.findViewById(R.id.btnReportSearch);
        btnReportSearch.getClass();
        Button btnReportSearch1 = (Button) btnReportSearch;

        // Fade the search button in on first creation only.
        if (bundle == null) {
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

        ServiceHolder3 navigator = new ServiceHolder3(R());
        ReportRepository fn = new ReportRepository(scrollView, etSearch1, btnReportSearch1, tvAboutLable, navigator);

        MainActivity it = (MainActivity) R();
        MessageSender r = it.sectionRouter;
        if (r != null) {
            ScreenNavigator y = r.getNavigator();
            AppComponent3 component = App.appComponent;
            DeviceInfo info = InjectorHolder.component().deviceInfo().get();
            ViewStateHolder2 StateHolder2 = new ViewStateHolder2(y, info);
            Dispatcher dispatcher = c();
            dispatcher.getClass();
            MessageSender sectionRouter = h0();
            sectionRouter.getClass();
            DialogState dialogState = d0();
            dialogState.getClass();
            Resources resources = S().getResources();
            resources.getClass();
            AnalyticsDispatcher analyticsDispatcher = InjectorHolder.component().analytics().get();
            new SearchHintObserver(fn, StateHolder2, dispatcher, sectionRouter, dialogState, resources, analyticsDispatcher);
            return componentView3;
        }
        IdGenerator.report("SearchReportFragment: MainRouter is null!");
        return null;
    }
}
