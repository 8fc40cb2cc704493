/*
 * Mutable set of settings for building an alert dialog: texts, icon, button labels and listeners,
 * list adapter, selection state and custom views, plus the themed context and a layout inflater
 * taken from it.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertParams
{
    public final ContextThemeWrapper context;
    public MenuDialogController adapterHolder;
    public ListAdapter adapter;
    public boolean cancelable;
    public int checkedItem;
    public boolean checkable;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public Drawable icon;
    public int iconId;
    public View customView;
    public View footerView;
    public DialogInterface.OnClickListener neutralButtonListener;
    public final LayoutInflater inflater;

    public AlertParams(final ContextThemeWrapper context) {
        // -1 means no list item starts checked.
        this.checkedItem = -1;
        this.context = context;
        // Dialogs built from these params can be cancelled unless a caller turns this off.
        this.cancelable = true;
        // "layout_inflater" is the system service name for LayoutInflater.
        this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }
}
