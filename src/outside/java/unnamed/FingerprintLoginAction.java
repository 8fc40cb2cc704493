/*
 * Runs one of two actions on an AppController, chosen by index. Both hide its ImageDecoder and set
 * the Settings2 cache inactive. Index 0 then only shows a message. Any other index first starts a
 * fingerprint task or opens the profile section, then shows a different message. Always returns
 * Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import ru.mibevia.numbers.main.MainActivity;

public final class FingerprintLoginAction implements Function0 {
    public final int index;
    public final AppController context;

    public FingerprintLoginAction(AppController context, int index) {
        this.index = index;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        AppController appController = this.context;
        switch (index) {
            case 0:
                ((ImageDecoder) appController.context).hide();
                ((Settings2) appController.cache).active = false;
                appController.showMessage(2131821065);
                break;
            default:
                ((ImageDecoder) appController.context).hide();
                ((Settings2) appController.cache).active = false;
                LoginMethod loginMethod = (LoginMethod) appController.callbacks;
                MainActivity mainActivity = (MainActivity) appController.helper;
                // FINGER login runs FingerprintTask asynchronously on the activity's I/O
                // scheduler; every other login method opens the profile section instead.
                if (loginMethod == LoginMethod.FINGER) {
                    DimensionUtils.launchAsync(mainActivity.ioScheduler, mainActivity.mainPresenter, FingerprintTask.INSTANCE);
                } else {
                    SectionNavigator.open((SectionNavigator) mainActivity.sectionRouter.navigator, Section.PROFILE);
                }
                appController.showMessage(2131821063);
                break;
        }
        return unit;
    }
}
