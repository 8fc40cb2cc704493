/*
 * Holds the state from which an alert dialog is assembled: title, message, icon, custom view, list
 * adapter and up to three buttons, each with a text and a click Message. The constructor reads
 * layout resource ids and a button-panel flag from themed attributes and prepares the dialog
 * window. setButton fills the button fields, and the two static helpers search or swap views in
 * the layout. Button clicks are carried by Messages obtained from handlerHolder, which refers to
 * the dialog only weakly.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public final class AlertDialogHelper {
    public final Context context;
    public final DialogWrapper dialog;
    public final Window window;
    public CharSequence title;
    public CharSequence message;
    public View customView;
    public ListAdapter adapter;
    public AlertController$RecycleListView listView;
    public View customPanelView;
    public NestedScrollView scrollView;
    public Drawable icon;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public CharSequence positiveButtonText;
    public CharSequence negativeButtonText;
    public CharSequence neutralButtonText;
    public Message positiveButtonMessage;
    public Message negativeButtonMessage;
    public Message neutralButtonMessage;
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public boolean flag = false;
    public int checkedItem;
    public int checkedItemPosition = -1;
    public final HandlerHolder handlerHolder;

    public final int listItemLayoutId;
    public final int buttonLayoutId;
    public final int titleLayoutId;
    public final int messageLayoutId;
    public final boolean hasButtonPanel;
    public final ButtonHandler handler = new ButtonHandler(1, this);

    public AlertDialogHelper(Context context, DialogWrapper dialogWrapper, Window window) {
        this.context = context;
        this.dialog = dialogWrapper;
        this.window = window;

        HandlerHolder holder = new HandlerHolder();
        // The holder keeps only a weak reference, so it does not by itself keep the dialog
        // reachable.
        holder.dialog = new WeakReference<>(dialogWrapper);
        this.handlerHolder = holder;

        // Values are read by index into ALERT_DIALOG_ATTRS. A missing resource id reads as 0, and
        // a missing button-panel flag reads as true.
        TypedArray ta = context.obtainStyledAttributes(null, AlertDialogStyleable.ALERT_DIALOG_ATTRS, 2130903086, 0);
        this.listItemLayoutId = ta.getResourceId(0, 0);
        ta.getResourceId(2, 0);
        this.buttonLayoutId = ta.getResourceId(4, 0);
        ta.getResourceId(5, 0);
        this.titleLayoutId = ta.getResourceId(7, 0);
        this.messageLayoutId = ta.getResourceId(3, 0);
        this.hasButtonPanel = ta.getBoolean(6, true);
        ta.getDimensionPixelSize(1, 0);
        // The TypedArray goes back to the pool once every value is read and must not be touched
        // after this.
        ta.recycle();
        // Window features must be requested before any content is set on the window, so this is
        // done at construction time.
        dialogWrapper.getWindow().requestFeature(1);
    }

    /**
     * Depth-first search that stops at the first view whose onCheckIsTextEditor() is true.
     * Children are visited from last to first, and an empty ViewGroup or a plain non-editor view
     * gives false.
     */
    public static boolean hasEditText(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup vgp = (ViewGroup)view;
        for (int i = vgp.getChildCount(); i > 0; i--) {
            View child = vgp.getChildAt(i - 1);
            if (hasEditText(child)) {
                return true;
            }
        }
        return false;
    }

    /**
     * When container is null, replacement (inflated first if it is a ViewStub) is returned.
     * Otherwise replacement is detached from its current parent, and container (inflated if it is
     * a stub) is returned. Two nulls give null, and a result that is not a ViewGroup throws
     * ClassCastException.
     */
    public static ViewGroup ensureViewGroup(View container, View replacement) {
        ViewGroup vgp;
        if (container == null) {
            if (replacement instanceof ViewStub) {
                replacement = ((ViewStub) replacement).inflate();
            }
            vgp = (ViewGroup) replacement;
        } else {
            if (replacement != null) {
                ViewParent parent = replacement.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(replacement);
                }
            }
            View target = container;
            if (container instanceof ViewStub) {
                target = ((ViewStub) container).inflate();
            }
            vgp = (ViewGroup) target;
        }
        return vgp;
    }

    public final void setButton(int which, CharSequence text, DialogInterface.OnClickListener onClickListener) {
        Message message = null;
        // Without a listener no Message is obtained, so the button still gets its text but its
        // Message is null.
        if (onClickListener != null) {
            message = this.handlerHolder.obtainMessage(which, onClickListener);
        }

        // -1, -2 and -3 match DialogInterface's positive, negative and neutral button constants.
        // Any other value is logged and nothing is stored.
        if (which == -3) {
            this.neutralButtonText = text;
            this.neutralButtonMessage = message;
        } else if (which == -2) {
            this.negativeButtonText = text;
            this.negativeButtonMessage = message;
        } else if (which == -1) {
            this.positiveButtonText = text;
            this.positiveButtonMessage = message;
        } else {
            Connectivity.logError("Button does not exist");
        }
    }
}
