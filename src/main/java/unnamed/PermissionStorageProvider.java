/*
 * Wraps another Function0 and adapts its result according to kind. Kind 0 returns the wrapped
 * List, or an empty list if an SSLPeerUnverifiedException is thrown. Kinds 1 and 2 run it only for
 * its effect and return Unit. Any other kind treats the result as a Context and opens the
 * "permissionRequestStorage" shared preferences.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.content.Context;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class PermissionStorageProvider implements Function0 {
    // Selects which of the combined callbacks runs.
    public final int kind;

    /**
     * The wrapped function; it runs again on every invoke, and nothing is cached.
     */
    public final Function0 previous;

    public PermissionStorageProvider(int i, Function0 invokable) {
        this.kind = i;
        this.previous = invokable;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                try {
                    // invoke() does not declare the checked exception, so this lets the catch below compile.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    return (List) this.previous.invoke();
                } catch (SSLPeerUnverifiedException unused) {
                    return EmptyLists.EMPTY_LIST;
                }
            case 1:
                this.previous.invoke();
                return unit;
            case 2:
                this.previous.invoke();
                return unit;
            default:
                // Mode 0 is Context.MODE_PRIVATE, so the preferences file is private to the app.
                return ((Context) this.previous.invoke()).getSharedPreferences("permissionRequestStorage", 0);
        }
    }
}
