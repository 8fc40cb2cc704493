/*
 * Builds a ParentFragment bound to the ImageSourceController type, passing its TypeTokens token at
 * construction.
 */
package com.norlavia.android.crop.ui;

import unnamed.ImageSourceController;
import unnamed.ParentFragment;
import unnamed.TypeTokens;

public final class CropActivity extends ParentFragment {

	public CropActivity() {
		super(TypeTokens.of(ImageSourceController.class));
	}

}
