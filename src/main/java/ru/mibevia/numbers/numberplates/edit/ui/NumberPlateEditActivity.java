/*
 * Parent fragment whose content comes from the PhotoScreen type handed to its superclass.
 */
package ru.mibevia.numbers.numberplates.edit.ui;

import unnamed.ParentFragment;
import unnamed.PhotoScreen;
import unnamed.al2;

public final class NumberPlateEditActivity extends ParentFragment {
	public NumberPlateEditActivity() {
		super(al2.a(PhotoScreen.class));
	}
}
