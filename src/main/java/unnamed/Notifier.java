/*
 * Base for showing a plain message or a titled dialog; it holds the Context that subclasses work
 * with.
 */
package unnamed;

import android.content.Context;

public abstract class Notifier {

    public final Context context;

    public Notifier(Context context) {
        this.context = context;
    }

    public abstract void showMessage(final String text);

    public abstract void showDialog(final String title, final String text);

}
