/*
 * Screen class whose only code passes al2.a(PhotoCaptureState.class) to the ParentFragment
 * constructor.
 */
package com.norlavia.android.multiselectgallery.camera.ui;

import unnamed.ParentFragment;
import unnamed.PhotoCaptureState;
import unnamed.al2;

public final class CameraResultPreviewActivity extends ParentFragment {

    public CameraResultPreviewActivity() {
        super(al2.a(PhotoCaptureState.class));
    }
}
