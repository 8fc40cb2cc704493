/*
 * Base for a request that carries the permission names to ask for and receives the granted set
 * through onGranted.
 */
package unnamed;

import java.util.Set;

public abstract class PermissionRequest {
    public final String[] permissions;

    public PermissionRequest(String[] permissions) {
        this.permissions = permissions;
    }

    public abstract void onGranted(Set set);
}
