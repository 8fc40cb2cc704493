package unnamed;

import java.util.Set;

/**
 * The search screen's presenter over its content root, or a permission presenter with its rationale.
 */
public final class ScreenPresenter {
    public static final int PERMISSION_REQUEST = 234;

    public final Object first;
    public final Object second;

    public ScreenPresenter(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The permission presenter: runs the action at once while the screen holds the permission, else
     * asks the system for it and runs the action once it is granted; a refusal is explained.
     */
    public void withPermission(String permission, int refusal, Runnable action) {
        ComponentHolder permissions = (ComponentHolder) first;
        if (permissions.permissions.isGranted(permission)) {
            action.run();
            return;
        }
        permissions.permissionStore.pending.put(PERMISSION_REQUEST, new PermissionRequest(new String[]{permission}) {
            @Override
            public void onGranted(Set set) {
                if (set.contains(permission)) {
                    action.run();
                } else {
                    ((PermissionRationale) second).explain(refusal);
                }
            }
        });
        permissions.permissionStarter.fragment.requestPermissions(new String[]{permission}, PERMISSION_REQUEST);
    }
}
