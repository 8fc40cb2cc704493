/*
 * Extends ActionHandlerService, passes a TypeReflector token for PollBannerView to the base
 * constructor, and adds no behaviour of its own.
 */
package com.norlavia.android.archy.notification.action.service;

import unnamed.ActionHandlerService;
import unnamed.PollBannerView;
import unnamed.TypeReflector;

public final class ArchyNotificationActionService extends ActionHandlerService {

    public ArchyNotificationActionService() {
        super(TypeReflector.of(PollBannerView.class));
    }
}
