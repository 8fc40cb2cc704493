package unnamed;

/** Told when the star survey's stars have been filled up to the chosen one. */
public interface RatingCallback {
    void onStarsFilled();
}
