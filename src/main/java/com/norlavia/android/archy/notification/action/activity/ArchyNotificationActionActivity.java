/*
 * Extends ParentFragment, passes a TypeReflector token for SearchFeatureHub to the base
 * constructor, and adds no behaviour of its own.
 */
package com.norlavia.android.archy.notification.action.activity;

import unnamed.ParentFragment;
import unnamed.SearchFeatureHub;
import unnamed.TypeReflector;

public final class ArchyNotificationActionActivity extends ParentFragment {

    public ArchyNotificationActionActivity() {
        super(TypeReflector.of(SearchFeatureHub.class));
    }
}
