package nps;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlavia.android.survey.data.nps.NpsModel;
import com.norlavia.android.survey.ui.star.ui.StarView;

import drom.inject.android.ArchyInjectDialogFragment;

import ru.mibevia.numbers.R;

import unnamed.AppStartup;
import unnamed.GalleryBridge;
import unnamed.LifecycleDialog;
import unnamed.NpsPreferences;
import unnamed.NpsPromptObserver;
import unnamed.PollBannerView;
import unnamed.ResponseRepository;
import unnamed.ViewProvider;

/**
 * The star survey's scope (StarNpsBottomSheetDialogFragment): its dialog, its view (the title and
 * five stars) and the observer that sends the chosen star through the vote worker. The survey is
 * the fetched one named by the extra_slug_key argument, as for NpsActivity.
 */
public final class NpsScope implements ViewProvider {
    public final ArchyInjectDialogFragment fragment;
    public final NpsPreferences surveys;
    public final ResponseRepository responseRepository;
    public LifecycleDialog dialog;
    public View view;
    public PollBannerView stars;
    public NpsPromptObserver observer;

    public NpsScope(ArchyInjectDialogFragment fragment, NpsPreferences surveys, ResponseRepository responseRepository) {
        this.fragment = fragment;
        this.surveys = surveys;
        this.responseRepository = responseRepository;
    }

    @Override
    public LifecycleDialog getSink() {
        if (this.dialog == null) {
            this.dialog = new LifecycleDialog(this.fragment.requireContext(), this.fragment.getTheme());
        }
        return this.dialog;
    }

    @Override
    public View getView() {
        if (this.view == null) {
            View root = this.fragment.getLayoutInflater().inflate(R.layout.star_nps_dialog, null, false);
            this.stars = new PollBannerView(root.findViewById(R.id.star_nps_title),
                    (StarView) root.findViewById(R.id.star_nps_star_1), (StarView) root.findViewById(R.id.star_nps_star_2),
                    (StarView) root.findViewById(R.id.star_nps_star_3), (StarView) root.findViewById(R.id.star_nps_star_4),
                    (StarView) root.findViewById(R.id.star_nps_star_5), root.findViewById(R.id.star_nps_close));
            this.view = root;
        }
        return this.view;
    }

    /**
     * Built once the dialog shows. Without a stored survey for the slug the dialog closes.
     */
    @Override
    public AppStartup getHost() {
        if (this.observer == null) {
            Bundle arguments = this.fragment.getArguments();
            String slug = arguments == null ? null : arguments.getString("extra_slug_key");
            NpsModel model = slug == null ? null : this.surveys.findSurvey(slug);
            if (model == null) {
                this.fragment.dismissAllowingStateLoss();
                return null;
            }
            getView();
            // A bottom sheet: the full width at the screen's bottom (a floating dialog wraps its content).
            getSink().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getSink().getWindow().setGravity(Gravity.BOTTOM);
            this.observer = new NpsPromptObserver(this.stars, slug, this.responseRepository, new GalleryBridge(this.fragment), null,
                    model.getTitle(), this.fragment.getString(R.string.star_nps_chosen), this.fragment.getDispatcher(),
                    this.fragment.getLifecycle(), getSink());
        }
        return null;
    }
}
