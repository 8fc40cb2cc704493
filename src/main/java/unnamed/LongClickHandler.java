package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import ru.mibevia.numbers.R;

/**
 * Kind 1: a long press on the detail screen's source line copies the source to the clipboard and
 * says so. The AppController's callbacks hold the copy action (NumberPlateScreenController with the
 * activity in container). (Kind 0, the search trigger, is still outside the build.)
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final Object target;
    public final int kind;
    public final String text;

    public LongClickHandler(Object target, int kind, String text) {
        this.target = target;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public boolean onLongClick(View view) {
        NumberPlateScreenController copyAction = (NumberPlateScreenController) ((AppController) target).callbacks;
        HostActivity activity = (HostActivity) copyAction.container;
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
        activity.toaster().show(0, activity.getString(R.string.toast_photo_link_copied));
        return true;
    }
}
