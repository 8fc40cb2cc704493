/*
 * Screen class whose only code passes al2.a(PickerComponent.class) to the ParentFragment
 * constructor.
 */
package com.norlavia.android.multiselectgallery.pickerphoto.ui;

import unnamed.ParentFragment;
import unnamed.PickerComponent;
import unnamed.al2;

public final class PhotoPickerActivity extends ParentFragment {

    public PhotoPickerActivity() {
        super(al2.a(PickerComponent.class));
    }
}
