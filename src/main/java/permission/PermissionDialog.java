package permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The dialog that asks for a permission: an allow and a deny button.
 */
public interface PermissionDialog {

    void onAllowClick(Function0<Unit> action);

    void onDenyClick(Function0<Unit> action);
}
