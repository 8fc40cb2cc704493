package unnamed;

/** Kind 2: runs its runnable once the stars are filled. */
public final class StarAnimationListener implements RatingCallback {
    public final int kind;
    public final Runnable runnable;

    public StarAnimationListener(int kind, Runnable runnable) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public void onStarsFilled() {
        this.runnable.run();
    }
}
