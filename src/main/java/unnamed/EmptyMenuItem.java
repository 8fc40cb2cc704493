/*
 * MenuItem whose methods keep no state: each getter returns 0, false, a zero char or null, and
 * each setter drops its argument. The setters return null instead of this item, so calls on it
 * must not be chained.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class EmptyMenuItem implements MenuItem {
    @Override
    public final int getItemId() {
        // Zero is Menu.NONE; getGroupId and getOrder return the same.
        return 0;
    }

    @Override
    public final int getGroupId() {
        return 0;
    }

    @Override
    public final int getOrder() {
        return 0;
    }

    @Override
    public final MenuItem setTitle(int i) {
        return null;
    }

    @Override
    public final MenuItem setTitle(CharSequence charSequence) {
        return null;
    }

    @Override
    public final CharSequence getTitle() {
        // Null whatever title was passed to either setTitle overload, since no field stores it.
        return null;
    }

    @Override
    public final MenuItem setIcon(Drawable drawable) {
        return null;
    }

    @Override
    public final MenuItem setIcon(int i) {
        return null;
    }

    @Override
    public final Drawable getIcon() {
        return null;
    }

    @Override
    public final MenuItem setIntent(Intent intent) {
        return null;
    }

    @Override
    public final Intent getIntent() {
        return null;
    }

    /**
     * The only setter declared void, so there is no return value to chain.
     */
    @Override
    public final void setShowAsAction(int i) {
    }

    @Override
    public final char getAlphabeticShortcut() {
        // A zero char, whatever setAlphabeticShortcut or setShortcut received.
        return (char) 0;
    }

    @Override
    public final MenuItem setAlphabeticShortcut(char c) {
        return null;
    }

    @Override
    public final char getNumericShortcut() {
        return (char) 0;
    }

    @Override
    public final MenuItem setNumericShortcut(char c) {
        return null;
    }

    @Override
    public final MenuItem setActionView(int i) {
        return null;
    }

    @Override
    public final MenuItem setActionView(View view) {
        return null;
    }

    @Override
    public final ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public final MenuItem setEnabled(boolean z) {
        return null;
    }

    /**
     * False even after setEnabled(true), because setEnabled stores nothing.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean isCheckable() {
        return false;
    }

    @Override
    public final MenuItem setCheckable(boolean z) {
        return null;
    }

    @Override
    public final MenuItem setChecked(boolean z) {
        return null;
    }

    @Override
    public final boolean isChecked() {
        return false;
    }

    @Override
    public final MenuItem setTitleCondensed(CharSequence charSequence) {
        return null;
    }

    @Override
    public final CharSequence getTitleCondensed() {
        return null;
    }

    @Override
    public final boolean isVisible() {
        // False whatever setVisible received.
        return false;
    }

    @Override
    public final MenuItem setVisible(boolean z) {
        return null;
    }

    @Override
    public final boolean hasSubMenu() {
        // False, matching getSubMenu returning null.
        return false;
    }

    @Override
    public final boolean collapseActionView() {
        // False reports that no action view was collapsed; expandActionView likewise reports no
        // expansion, and isActionViewExpanded stays false.
        return false;
    }

    @Override
    public final boolean expandActionView() {
        return false;
    }

    @Override
    public final ActionProvider getActionProvider() {
        return null;
    }

    @Override
    public final View getActionView() {
        return null;
    }

    @Override
    public final SubMenu getSubMenu() {
        return null;
    }

    @Override
    public final boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public final MenuItem setActionProvider(ActionProvider actionProvider) {
        return null;
    }

    @Override
    public final MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener onActionExpandListener) {
        return null;
    }

    @Override
    public final MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        // The listener is dropped, so clicks never reach it.
        return null;
    }

    @Override
    public final MenuItem setShortcut(char c, char c2) {
        return null;
    }

    @Override
    public final MenuItem setShowAsActionFlags(int i) {
        return null;
    }
}
