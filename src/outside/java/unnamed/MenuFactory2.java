/*
 * Builds the click binder for an options menu and picks its menu resource, with variant choosing
 * between a one-item and a six-item setup. create looks up menu items, wraps each with the message
 * sender, and hands them with a PlateResultView to the binder; getMenuResId must agree with the
 * same variant.
 */
package unnamed;

import android.view.MenuItem;

import java.util.Objects;

public final class MenuFactory2 extends MenuConfig {
    @Override
    public final ClickBinder create(LoadingHolder state, MessageSender adapterHolder) {
        ClickBinder binder;
        int variant = this.variant;
        if (variant == 0) {
            MenuItem ok = ((OptionsMenu) state.menu).findItem(2131296481);
            // Throws NullPointerException when the item is missing, before any binder is built.
            ok.getClass();
            binder = new MenuItemBinder(new PlateResultView(state), new Container(ok, adapterHolder));
        } else {
            PlateResultView resultView = new PlateResultView(state);
            OptionsMenu menu = (OptionsMenu) state.menu;
            // Each of the six lookups must find its item, or requireNonNull throws and no binder
            // is returned.
            Container position = new Container(Objects.requireNonNull(menu.findItem(2131296971)), adapterHolder);
            ServiceHolder3 dispatcher = new ServiceHolder3(Objects.requireNonNull(menu.findItem(2131296845)), adapterHolder);
            Container touchListener = new Container(Objects.requireNonNull(menu.findItem(2131296334)), adapterHolder);
            Container errorHandler = new Container(Objects.requireNonNull(menu.findItem(2131296605)), adapterHolder);
            Container analytics = new Container(Objects.requireNonNull(menu.findItem(2131296937)), adapterHolder);
            Container swipeCallback = new Container(Objects.requireNonNull(menu.findItem(2131296939)), adapterHolder);
            binder = new MenuBinder(resultView, position, dispatcher,
                    touchListener, errorHandler, analytics, swipeCallback);
        }
        return binder;
    }

    @Override
    public final int getMenuResId() {
        int variant = this.variant;
        // Variant 0 matches the one-item binder above; any other value matches the six-item one.
        int resources = variant == 0 ? 2131623950 : 2131623942;
        return resources;
    }

}
