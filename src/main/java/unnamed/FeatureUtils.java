package unnamed;

/**
 * Makes the screens' task schedulers.
 */
public final class FeatureUtils {
    private FeatureUtils() {
    }

    public static BaseTask newTask() {
        return new BaseTask();
    }
}
