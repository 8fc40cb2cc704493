/*
 * Dialog fragment injected with AppComponent that styles itself with a fixed theme resource
 * returned from getTheme.
 */
package ru.mibevia.numbers.gameinfo.ui;

import drom.inject.android.ArchyInjectDialogFragment;

import unnamed.TypeTokens;
import unnamed.AppComponent;

public final class GameInfoDialog extends ArchyInjectDialogFragment<AppComponent> {
    public GameInfoDialog() {
        super(TypeTokens.of(AppComponent.class));
    }

    @Override
    public final int getTheme() {
        return 2131886760;
    }
}
