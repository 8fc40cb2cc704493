package ru.mibevia.numbers.profile.personalization.frame.picker.ui;

import drom.inject.android.ArchyInjectDialogFragment;

import ru.mibevia.numbers.R;

import unnamed.LayerDialogDelegate;
import unnamed.al2;

/**
 * Like ColorPickerDialog it is shown with DialogTheme; only the injected LayerDialogDelegate
 * differs.
 */
public final class FramePickerDialog extends ArchyInjectDialogFragment<LayerDialogDelegate> {

	public FramePickerDialog() {
		super(al2.a(LayerDialogDelegate.class));
	}

	@Override
	public final int a0() {
		return R.style.DialogTheme;
	}

}
