package unnamed;

/**
 * The feature switches the photo actions read; all of them off.
 */
public final class FeatureToggles {

    public boolean isEnabled(String feature) {
        return false;
    }
}
