/*
 * Builds a ParentFragment bound to the CameraController type, passing it through TypeTokens at
 * construction.
 */
package com.norlavia.android.camera.ui;

import unnamed.CameraController;
import unnamed.ParentFragment;
import unnamed.TypeTokens;

public final class CameraActivity extends ParentFragment {

	public CameraActivity() {
		super(TypeTokens.of(CameraController.class));
	}

}
