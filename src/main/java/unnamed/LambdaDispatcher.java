package unnamed;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument function shared by several lambdas; {@link #caseId} selects the body that runs.
 * (The other cases are still in src/outside/java/unnamed/LambdaDispatcher.java.) Case 27: the
 * plate edit screen answers its caller with the removed photo's id and closes.
 */
public final class LambdaDispatcher implements Function1 {
    public final int caseId;
    public final Object target;

    public LambdaDispatcher(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.caseId) {
            case 27: {
                IntentLauncher2 accountStore = (IntentLauncher2) this.target;
                // Unboxing throws a NullPointerException if the argument is null.
                long removedPhotoId = (Long) object;
                Intent resultIntent = new Intent();
                resultIntent.putExtra("removed_photo_id", removedPhotoId);
                accountStore.launchForResult(resultIntent, 1341);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("LambdaDispatcher case " + this.caseId + " is not in the build");
        }
    }
}
