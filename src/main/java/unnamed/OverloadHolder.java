package unnamed;

/**
 * Permission checks of a screen, over the checker and the screen's activity.
 */
public final class OverloadHolder implements OverloadProvider {
    public final PermissionChecker checker;
    public final TypedDelegate activity;

    public OverloadHolder(PermissionChecker checker, TypedDelegate activity) {
        this.checker = checker;
        this.activity = activity;
    }

    @Override
    public boolean isGranted(String permission) {
        return this.checker.isGranted(permission);
    }
}
