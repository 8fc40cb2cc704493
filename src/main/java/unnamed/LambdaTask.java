package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of many small callbacks chosen by kind, casting first and second to whatever that kind
 * needs. (The other kinds are still in src/outside/java/unnamed/LambdaTask.java.) Kind 17: the
 * plate edit screen's add button adds an empty plate and makes it active.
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
            default:
                throw new IllegalStateException("LambdaTask kind " + this.kind + " is not in the build");
        }
    }
}
