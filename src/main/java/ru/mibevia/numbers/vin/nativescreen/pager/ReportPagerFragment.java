package ru.mibevia.numbers.vin.nativescreen.pager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import app.core.common.vin.screen.data.ReportsTask;

import com.norlavia.android.archy.ArchyFragment;
import com.norlavia.android.archy.interact.BgInteractor;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import lib.app.arch.bg.BgExecutor;

import reportpager.ReportPagerWidget;
import ru.mibevia.numbers.R;

import unnamed.Analytics;
import unnamed.AppComponentHolder;
import unnamed.EventSource;
import unnamed.FragmentRouter;
import unnamed.IdGenerator;
import unnamed.KindHolder;
import unnamed.LoadingHolder;
import unnamed.NpsSurveyManager;

/**
 * Sets up the report pager screen. All holders and the controller are built in onViewCreated, and
 * only when the fragment has a section router. Without stored reports the intro (search field and
 * sample report) shows until the user's reports are loaded.
 */
public final class ReportPagerFragment extends ArchyFragment {
    
     public KindHolder widget;
    
     public ReportPagerWidget fullWidget;
    
     public final NpsSurveyManager reportRepository;
    
     public ReportPagerController controller;
    
    public ReportPagerFragment() {
        super();

        reportRepository = AppComponentHolder.get().npsSurveyManager();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        View fragment = view.findViewById(R.id.skeleton_container);

        View msView = view.findViewById(R.id.fragment_root);

        widget = new KindHolder(fragment, 6, msView);

        NpsSurveyManager npsSurveyManager = reportRepository;

        // With no stored reports, the first held view (the tabs) is set to GONE (8) and the second
        // (the intro) to VISIBLE (0). Otherwise the visibilities are swapped.
        if (npsSurveyManager.getSurveyStore().getCachedReports().isEmpty()) {
            KindHolder widget1 = this.widget;

            ((View) widget1.first).setVisibility(8);

            ((View) widget1.second).setVisibility(0);
        } else {
            KindHolder widget2 = this.widget;

            ((View) widget2.first).setVisibility(0);

            ((View) widget2.second).setVisibility(8);
        }

        // Fails fast with IllegalStateException if the fragment is not attached, before any holder
        // is built.
        requireActivity();

        Lifecycle viewState = getViewLifecycle();
        View parallelExecutor = fragment.findViewById(R.id.progress_bar);
        View parallelExecutor2 = fragment.findViewById(R.id.placeholder_text_view);
        View parallelExecutor3 = fragment.findViewById(R.id.view_pager);

        View parallelExecutor4 = fragment.findViewById(R.id.pager_tab_layout_header);


        this.fullWidget = new ReportPagerWidget(parallelExecutor,
                (TextView) parallelExecutor2,
                (SwipeControlableViewPager) parallelExecutor3,
                (TabLayout) parallelExecutor4,
                getChildFragmentManager());

        // Without a section router nothing below is wired and only an error is logged.
        FragmentRouter router = FragmentRouter.of(this);
        if (router != null) {
            Context context = requireContext();
            FragmentRouter viewOops = router;
            EventSource layoutElapsed = new EventSource(context, viewOops, parallelExecutor);

            ReportPagerWidget pagerAdapter = this.fullWidget;

            Analytics analyticsDispatcher = new Analytics();
            SharedPreferences resources1 = requireContext().getSharedPreferences("tab_position", 0);

            String str = "report_url";

            BaseBundle baseBundle = getArguments();
            // A missing arguments bundle or key yields a null reportUrl, which is passed on to the
            // controller as is.
            String reportUrl = baseBundle != null ? baseBundle.getString(str) : null;

            Bundle arguments = getArguments();
            // Removing the key makes the URL one-shot. A later onViewCreated on this same instance
            // reads null and does not reopen the report.
            if (arguments != null) {
                arguments.remove(str);
            }

            LoadingHolder interceptor = reportRepository.getSurveyStore();

            ReportsTask interceptor2 = new ReportsTask(reportRepository.getReportsRepository(), 1, false, false);
            KindHolder pager = this.widget;

            controller = new ReportPagerController(pagerAdapter, layoutElapsed, analyticsDispatcher, resources1, reportUrl);

            // With no stored reports, the user's reports are loaded once; any found replace the
            // intro with the tabs.
            if (interceptor.getCachedReports().isEmpty()) {
                BgInteractor bgInteractor = new BgInteractor(BgExecutor.create(), viewState);
                bgInteractor.<ReportsTask, List<?>>forClass(ReportsTask.class).withMapper((task, reports) -> {
                    if (reports != null && !reports.isEmpty()) {
                        ((View) pager.first).setVisibility(View.VISIBLE);
                        ((View) pager.second).setVisibility(View.GONE);
                    }
                }).build();
                bgInteractor.subscribe(interceptor2);
            }


            // This second set of views comes from the fragment root, not the skeleton container,
            // though it uses the same progress_bar id.
            View youla = msView.findViewById(R.id.progress_bar);


            View viewById4 = msView.findViewById(R.id.empty_text_view);


            View viewById5 = msView.findViewById(R.id.placeholder_text_view);


            TextView textView = (TextView) viewById5;

            FragmentRouter messageSender = FragmentRouter.of(this);
            if (messageSender != null) {
                Context sampleContext = requireContext();
                FragmentRouter navigator = messageSender;

                EventSource loadingContainer = new EventSource(sampleContext, navigator, youla);

                KindHolder loadingErrorContainer = new KindHolder(youla, 6, textView);

                // The search field opens the search, the link below it the sample report.
                youla.setOnClickListener(v -> loadingContainer.openSearch());
                viewById4.setOnClickListener(v -> loadingContainer.openReportScreen());

                ((View) loadingErrorContainer.second).setVisibility(0);

                String param = getString(R.string.tooltip_vin_report_description);

                ((TextView) loadingErrorContainer.first).setText(param);
                return;
            }
            // Both null-router paths log the same message, so the log cannot tell which lookup
            // failed.
            IdGenerator.log("SampleReportFragment: MainRouter is null!");
            return;
        }
        IdGenerator.log("SampleReportFragment: MainRouter is null!");
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_container, container, false);
    }
}
