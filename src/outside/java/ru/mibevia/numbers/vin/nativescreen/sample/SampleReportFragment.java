package ru.mibevia.numbers.vin.nativescreen.sample;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlavia.android.archy.ArchyFragment;

import ru.mibevia.numbers.App;
import ru.mibevia.numbers.R;
import ru.mibevia.numbers.main.MainActivity;

import unnamed.AnalyticsDispatcher;
import unnamed.AppComponent3;
import unnamed.GalleryBridge;
import unnamed.IdGenerator;
import unnamed.IndexedClickListener;
import unnamed.InjectorHolder;
import unnamed.LoadingHolder;
import unnamed.MessageSender;
import unnamed.ScreenNavigator;
import unnamed.ViewStateHolder2;

public final class SampleReportFragment extends ArchyFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        View v = layoutInflater.inflate(R.layout.vin_fragment_sample_report, viewGroup, false);
        v.getClass();
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        View contentView = view.findViewById(R.id.sample_report_content);
        contentView.getClass();
        GalleryBridge galleryBridge = new GalleryBridge();

        contentView.setOnClickListener(new IndexedClickListener(0, galleryBridge));

        View progressBar = view.findViewById(R.id.sample_report_progress);
        progressBar.getClass();

        MainActivity it = (MainActivity) R();
        MessageSender r = it.sectionRouter;
        if (r != null) {
            Context s = S();
            ScreenNavigator y = r.getNavigator();
            LoadingHolder un = new LoadingHolder(s, y, progressBar);
            AppComponent3 component = App.appComponent;
            AnalyticsDispatcher an = InjectorHolder.component().analytics().get();
            new ViewStateHolder2(galleryBridge, an, un);
            return;
        }
        IdGenerator.report("SampleReportFragment: MainRouter is null!");
    }
}
