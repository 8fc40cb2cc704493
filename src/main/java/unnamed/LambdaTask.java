package unnamed;

import android.content.Context;
import android.content.res.Resources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of many small callbacks chosen by kind, casting first and second to whatever that kind
 * needs. (The other kinds are still in src/outside/java/unnamed/LambdaTask.java.) Kind 5 loads
 * an AspectFitDrawable's drawable. The plate edit
 * screen's: kind 17, the add button adds an empty plate and makes it active; kind 22, the toolbar's
 * close; kind 23, the toolbar's remove asks first; kind 30, the removal starts.
 */
public final class LambdaTask implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public LambdaTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 5: {
                Context context = (Context) this.first;
                AspectFitDrawable featureDrawable = (AspectFitDrawable) this.second;
                Resources resources = context.getResources();
                // The drawable resource id is taken from maxCount and resolved against the
                // context's theme.
                int maxCount = featureDrawable.maxCount;
                Resources.Theme theme = context.getTheme();
                return resources.getDrawable(maxCount, theme);
            }
            case 17: {
                ScreenState2 screenState = (ScreenState2) this.first;
                PlateListObserver plateListObserver = (PlateListObserver) this.second;
                // Order matters: count the added plate, add the row, make it active and bring it
                // into view.
                screenState.notifyPlateAdded();
                CharRow charRow = new CharRow();
                RegistrationController imagePipelineFactory = plateListObserver.view;
                imagePipelineFactory.addNewPlate(charRow);
                imagePipelineFactory.setActivePlate(imagePipelineFactory.plateViews.size() - 1);
                imagePipelineFactory.scrollToActivePlate();
                return Unit.INSTANCE;
            }
            case 22: {
                FeedbackAction progressHolder = (FeedbackAction) this.first;
                ScreenState2 screenState2 = (ScreenState2) this.second;
                progressHolder.account.dismiss();
                screenState2.track("Закрыть");
                return Unit.INSTANCE;
            }
            case 23: {
                ComponentHolder3 holder3 = (ComponentHolder3) this.first;
                ScreenState2 state2 = (ScreenState2) this.second;
                holder3.showDialog();
                state2.track("Удалить");
                return Unit.INSTANCE;
            }
            case 30:
                ((ScreenState2) this.first).track("Удаление фото");
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("LambdaTask kind " + this.kind + " is not in the build");
        }
    }
}
