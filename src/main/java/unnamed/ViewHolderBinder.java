package unnamed;

/**
 * Binds a row kind of a list, chosen by type. (The binding of each type is still outside the build.)
 */
public final class ViewHolderBinder {
    public final int type;

    public ViewHolderBinder(int type) {
        this.type = type;
    }
}
