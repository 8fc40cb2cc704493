package unnamed;

import java.util.HashMap;

/**
 * The permission requests of a screen that wait for their answer, by request code.
 */
public final class PermissionStore {
    public final int kind;
    public final HashMap<Integer, PermissionRequest> pending = new HashMap<>();

    public PermissionStore(int kind) {
        this.kind = kind;
    }
}
