/*
 * Inflates the sample report layout and, once its view exists, makes a tap on the content open the
 * full report through an EventSource built from the context, the router and the progress bar. The
 * progress bar is hidden as soon as that wiring is done. When this fragment has no FragmentRouter,
 * no listener is set and only a log line is written.
 */
package ru.mibevia.numbers.vin.nativescreen.sample;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlavia.android.archy.ArchyFragment;

import ru.mibevia.numbers.R;

import unnamed.EventSource;
import unnamed.FragmentRouter;
import unnamed.IdGenerator;

public final class SampleReportFragment extends ArchyFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Each getClass call only dereferences its value, so a null here fails at once with a
        // NullPointerException.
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
        View progressBar = view.findViewById(R.id.sample_report_progress);
        progressBar.getClass();

        FragmentRouter r = FragmentRouter.of(this);
        if (r != null) {
            Context s = requireContext();
            FragmentRouter y = r;
            EventSource un = new EventSource(s, y, progressBar);
            progressBar.setVisibility(View.GONE);
            // A tap on the sample opens the whole sample report.
            contentView.setOnClickListener(v -> un.openReportScreen());
            return;
        }
        IdGenerator.log("SampleReportFragment: MainRouter is null!");
    }
}
