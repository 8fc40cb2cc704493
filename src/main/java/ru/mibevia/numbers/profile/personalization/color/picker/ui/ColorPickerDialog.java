/*
 * Injected dialog fragment backed by DialogComponent; the getTheme override gives every instance
 * the app's DialogTheme style.
 */
package ru.mibevia.numbers.profile.personalization.color.picker.ui;

import drom.inject.android.ArchyInjectDialogFragment;

import ru.mibevia.numbers.R;

import unnamed.DialogComponent;
import unnamed.TypeTokens;

public final class ColorPickerDialog extends ArchyInjectDialogFragment<DialogComponent> {
	public ColorPickerDialog() {
		super(TypeTokens.of(DialogComponent.class));
	}

	@Override
	public final int getTheme() {
		return R.style.DialogTheme;
	}
}
