package unnamed;

/**
 * The plate edit screen's back press. A shown plate keyboard is put away first. Otherwise the
 * screen answers its caller and closes: 1339 for the two no-plate upload modes, 1340 for the
 * others. A photo added without plates (single upload) counts towards the add-photos survey,
 * which is offered when it is due.
 */
public final class ExitAction implements HandlingCallback {
    public final PlateSearchPresenter npsInteractor;
    public final EditSource mode;
    public final IntentLauncher2 launcher;
    public final ScreenState2 analytics;
    public final PlateKeyboard keyboard;

    public ExitAction(LifecycleCallbackGroup callbacks, PlateSearchPresenter npsInteractor, EditSource mode, IntentLauncher2 launcher, ScreenState2 analytics, PlateKeyboard keyboard) {
        this.npsInteractor = npsInteractor;
        this.mode = mode;
        this.launcher = launcher;
        this.analytics = analytics;
        this.keyboard = keyboard;
        callbacks.addCallback(this);
    }

    @Override
    public boolean handle() {
        if (this.keyboard.isShown()) {
            this.keyboard.hideKeyboard();
            return true;
        }
        switch (this.mode) {
            case SINGLE_UPLOAD_NO_PLATES:
                // The photo is counted before the survey is asked for.
                this.npsInteractor.incrementCounter();
                if (this.npsInteractor.shouldShowSurvey()) {
                    this.npsInteractor.openNpsSurvey(null);
                }
                this.launcher.launchForResult(null, 1339);
                break;
            case MULTI_UPLOAD_NO_PLATES:
                this.launcher.launchForResult(null, 1339);
                break;
            default:
                this.launcher.launchForResult(null, 1340);
                break;
        }
        return true;
    }
}
