package com.norlavia.android.archy.interactor;

/**
 * A web page's interactor as WebInteractorCleanupController uses it: cleared when its screen is
 * destroyed.
 */
public interface WebInteractor {

    void clear();
}
