package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.functions.Function0;

import ru.mibevia.numbers.R;

/**
 * Kind 17: the plate edit screen's toolbar menu. Share runs the toolbar controller's callbacks,
 * feedback its items, remove its cache action. Kind 14 holds the detail screen's analytics for the
 * source line, kind 15 the photo actions for the detail photo's plates, kind 24 the upload screen
 * for its plate controller, kind 25 the upload presenter for its observer (in target).
 */
public final class ConsumerState implements Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final AppController controller;
    public final Object target;

    public ConsumerState(int kind, AppController controller) {
        this.kind = kind;
        this.controller = controller;
        this.target = null;
    }

    public ConsumerState(int kind, Object target) {
        this.kind = kind;
        this.controller = null;
        this.target = target;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        Object action;
        if (id == R.id.action_share) {
            action = this.controller.callbacks;
        } else if (id == R.id.action_report) {
            action = this.controller.items;
        } else if (id == R.id.action_edit_plates) {
            action = this.controller.cache;
        } else {
            return false;
        }
        if (action != null) {
            ((Function0) action).invoke();
        }
        return true;
    }
}
