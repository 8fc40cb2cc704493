/*
 * Declares a ParentFragment whose constructor hands VocFragment's class token to its superclass.
 */
package com.norlavia.android.survey.ui.voc.activity;

import unnamed.ParentFragment;
import unnamed.TypeReflector;
import unnamed.VocFragment;

public final class VocActivity extends ParentFragment {
    public VocActivity() {
        super(TypeReflector.of(VocFragment.class));
    }
}
