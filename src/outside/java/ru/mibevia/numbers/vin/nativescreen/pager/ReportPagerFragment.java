package ru.mibevia.numbers.vin.nativescreen.pager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlavia.android.archy.ArchyFragment;
import com.google.android.material.tabs.TabLayout;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.R;
import ru.mibevia.numbers.main.MainActivity;

import unnamed.AnalyticsDispatcher;
import unnamed.AppCompanion;
import unnamed.BaseAction;
import unnamed.DialogState;
import unnamed.IdGenerator;
import unnamed.InjectorHolder;
import unnamed.KindHolder;
import unnamed.LoadingHolder;
import unnamed.Logger2;
import unnamed.MessageSender;
import unnamed.NpsSurveyManager;
import unnamed.PagerCallback;
import unnamed.PanelState;
import unnamed.ReportPagerPresenter;
import unnamed.SampleReportAction;
import unnamed.SurveyJob;
import unnamed.SynchronizedLazy;
import unnamed.TabPosition;
import unnamed.ViewOops;

/**
 * Sets up the report pager screen. All holders and the presenter are built in onViewCreated, and
 * only when the activity has a section router.
 */
public final class ReportPagerFragment extends ArchyFragment {
    
     public KindHolder widget;
    
     public LoadingHolder fullWidget;
    
     public final NpsSurveyManager reportRepository;
    
     public final SynchronizedLazy tabPositionLazy;
    
    public ReportPagerFragment() {
        super();
        AppCompanion companion = App.companion;

        reportRepository = InjectorHolder.getComponent().npsSurveyManager();
        // Tab position is resolved lazily, on the first getValue call in onViewCreated, not at
        // construction.
        tabPositionLazy = new SynchronizedLazy(new PagerCallback(19, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        View fragment = view.findViewById(R.id.skeleton_container);

        View msView = view.findViewById(R.id.fragment_root);

        widget = new KindHolder(fragment, 6, msView);

        NpsSurveyManager npsSurveyManager = reportRepository;

        // With no stored survey items, the first held view is set to GONE (8) and the second to
        // VISIBLE (0). Otherwise the visibilities are swapped.
        if (npsSurveyManager.getSurveyStore().getItems().isEmpty()) {
            KindHolder widget1 = this.widget;

            ((View) widget1.first).setVisibility(8);

            ((View) widget1.second).setVisibility(0);
        } else {
            KindHolder widget2 = this.widget;

            ((View) widget2.first).setVisibility(0);

            ((View) widget2.second).setVisibility(8);
        }

        AppCompanion companion = App.companion;
        InjectorHolder.getComponent().themeSettings();

        // Fails fast with IllegalStateException if the fragment is not attached, before any holder
        // is built.
        requireActivity();

        DialogState viewState = getViewDialogState();
        PanelState panelState = new PanelState();

        // The panel state is registered with the view's dialog state before the presenter that
        // uses this state is created.
        viewState.register(panelState);
        View parallelExecutor = fragment.findViewById(R.id.progress_bar);
        View parallelExecutor2 = fragment.findViewById(R.id.placeholder_text_view);
        View parallelExecutor3 = fragment.findViewById(R.id.view_pager);

        View parallelExecutor4 = fragment.findViewById(R.id.pager_tab_layout_header);


        this.fullWidget = new LoadingHolder(parallelExecutor,
                (TextView) parallelExecutor2,
                (SwipeControlableViewPager) parallelExecutor3,
                (TabLayout) parallelExecutor4,
                getPageManager());

        // The cast assumes the host is MainActivity. Without a section router nothing below is
        // wired and only an error is logged.
        MessageSender router = ((MainActivity) requireActivity()).sectionRouter;
        if (router != null) {
            Context context = requireContext();
            ViewOops viewOops = router.viewOops();
            LoadingHolder layoutElapsed = new LoadingHolder(context, viewOops, parallelExecutor);

            LoadingHolder pagerAdapter = this.fullWidget;

            AnalyticsDispatcher analyticsDispatcher = InjectorHolder.getComponent().analytics().dispatcher();
            SharedPreferences resources1 = requireContext().getSharedPreferences("tab_position", 0);

            String str = "report_url";

            BaseBundle baseBundle = getArguments();
            // A missing arguments bundle or key yields a null reportUrl, which is passed on to the
            // presenter as is.
            String reportUrl = baseBundle != null ? baseBundle.getString(str) : null;

            Bundle arguments = getArguments();
            // Removing the key makes the URL one-shot. A later onViewCreated on this same instance
            // reads null and does not reopen the report.
            if (arguments != null) {
                arguments.remove(str);
            }

            TabPosition tabPosition = (TabPosition) tabPositionLazy.getValue();

            LoadingHolder interceptor = reportRepository.getSurveyStore();

            SurveyJob interceptor2 = reportRepository.createJob();
            KindHolder pager = this.widget;

            DialogState screenNavigator = this.dialogState;


            ReportPagerPresenter presenter = new ReportPagerPresenter(reportUrl, screenNavigator, pagerAdapter, pager, layoutElapsed, analyticsDispatcher, resources1, interceptor, interceptor2, tabPosition, savedInstanceState);


            // This second set of views comes from the fragment root, not the skeleton container,
            // though it uses the same progress_bar id.
            View youla = msView.findViewById(R.id.progress_bar);


            View viewById4 = msView.findViewById(R.id.empty_text_view);


            View viewById5 = msView.findViewById(R.id.placeholder_text_view);


            TextView textView = (TextView) viewById5;

            MessageSender messageSender = ((MainActivity) requireActivity()).sectionRouter;
            if (messageSender != null) {
                Context sampleContext = requireContext();
                ViewOops navigator = messageSender.viewOops();

                LoadingHolder loadingContainer = new LoadingHolder(sampleContext, navigator, youla);

                LoadingHolder loadingErrorContainer = new LoadingHolder(youla, textView, viewById4);

                Logger2 logger2 = new Logger2(0);

                logger2.holder = loadingContainer;

                // Both actions share one logger2 and differ only in the flag 0 or 1.
                loadingErrorContainer.third = new SampleReportAction(logger2, 0);
                loadingErrorContainer.fourth = new SampleReportAction(logger2, 1);

                ((View) loadingErrorContainer.second).setVisibility(0);

                String param = BaseAction.text;

                ((TextView) loadingErrorContainer.first).setText(param);
                return;
            }
            // Both null-router paths log the same message, so the log cannot tell which lookup
            // failed.
            IdGenerator.logError("SampleReportFragment: MainRouter is null!");
            return;
        }
        IdGenerator.logError("SampleReportFragment: MainRouter is null!");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_container, container, false);
    }
}
