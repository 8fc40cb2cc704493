package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Explains a permission request in the fragment's context.
 */
public final class PermissionRationale {
    public final Context context;

    public PermissionRationale(Context context) {
        this.context = context;
    }

    public void explain(int text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
