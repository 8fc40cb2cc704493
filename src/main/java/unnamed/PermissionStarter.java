package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Asks the system for permissions on behalf of a fragment.
 */
public final class PermissionStarter {
    public final int kind;
    public final Fragment fragment;

    public PermissionStarter(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
