package com.norlavia.android.survey.ui.nps;

import unnamed.ParentFragment;
import unnamed.ProfileInteractor;
import unnamed.TypeReflector;

public final class NpsActivity extends ParentFragment {

    public NpsActivity() {
        // Passes the ProfileInteractor class to the ParentFragment constructor.
        super(TypeReflector.kotlinClass(ProfileInteractor.class));
    }

}
