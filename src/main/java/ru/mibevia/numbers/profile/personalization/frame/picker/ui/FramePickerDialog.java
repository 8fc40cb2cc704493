/*
 * Injected dialog fragment backed by LayerDialogDelegate; the getTheme override gives every
 * instance the app's DialogTheme style.
 */
package ru.mibevia.numbers.profile.personalization.frame.picker.ui;

import drom.inject.android.ArchyInjectDialogFragment;

import ru.mibevia.numbers.R;

import unnamed.LayerDialogDelegate;
import unnamed.TypeTokens;

public final class FramePickerDialog extends ArchyInjectDialogFragment<LayerDialogDelegate> {

	public FramePickerDialog() {
		super(TypeTokens.of(LayerDialogDelegate.class));
	}

	@Override
	public final int getTheme() {
		return R.style.DialogTheme;
	}

}
