package unnamed;

import android.content.Intent;
import android.view.View;

import com.norlavia.android.survey.data.nps.NpsModel;

/**
 * The NPS screen's component: its views, and the controller that binds them to the survey named by
 * extra_slug_key. extra_info goes with the answer as its info, and extra_is_on_close_send_enabled
 * lets closing after a vote send it.
 */
public final class ProfileInteractor implements Consumable {
    public final ParentFragment host;
    public final NpsPreferences surveys;
    public final ResponseRepository responseRepository;
    public final ErrorReporter errorReporter;
    public NpsViewHolder viewHolder;
    public NpsSurveyObserver controller;

    public ProfileInteractor(ParentFragment host, NpsPreferences surveys, ResponseRepository responseRepository, ErrorReporter errorReporter) {
        this.host = host;
        this.surveys = surveys;
        this.responseRepository = responseRepository;
        this.errorReporter = errorReporter;
    }

    @Override
    public View getView() {
        if (this.viewHolder == null) {
            this.viewHolder = new NpsViewHolder(this.host);
        }
        return this.viewHolder.root;
    }

    /**
     * Without a stored survey for the slug the error is reported and the screen closes.
     */
    @Override
    public AppStartup getController() {
        if (this.controller == null) {
            Intent intent = this.host.getIntent();
            String slug = intent.getStringExtra("extra_slug_key");
            NpsModel model = slug == null ? null : this.surveys.findSurvey(slug);
            if (model == null) {
                this.errorReporter.onError(new IllegalStateException("NPSModel is null!"));
                this.host.finish();
                return null;
            }
            getView();
            this.controller = new NpsSurveyObserver(this.host, this.responseRepository, this.viewHolder, model,
                    this.host.contextFor("nps_registry"), this.host.callbackGroup(), intent.getStringExtra("extra_info"),
                    this.host.getLifecycle(), intent.getBooleanExtra("extra_is_on_close_send_enabled", false));
        }
        return this.controller;
    }
}
