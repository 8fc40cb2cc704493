package ru.mibevia.numbers.profile.personalization.color.picker.ui;

import drom.inject.android.ArchyInjectDialogFragment;

import ru.mibevia.numbers.R;

import unnamed.DialogComponent;
import unnamed.al2;

/**
 * Same theme as FramePickerDialog; only the injected component differs.
 */
public final class ColorPickerDialog extends ArchyInjectDialogFragment<DialogComponent> {
	public ColorPickerDialog() {
		super(al2.a(DialogComponent.class));
	}

	@Override
	public final int a0() {
		return R.style.DialogTheme;
	}
}
