/*
 * When r runs, a version sync is started on the tracker's background service, and q(params, false)
 * is called when that work succeeds, fails or is cancelled. If no VersionTracker instance exists,
 * q is called at once instead. r returns true in both paths, while s calls q the same way and
 * returns false.
 */
package com.norlavia.android.versiontracker;

import c.d.a.s;
import c.d.a.t;

import platform.android.lib.background.BgError;
import platform.android.lib.background.Interactable;
import platform.android.lib.background.callback.BgCallback;
import platform.android.lib.http.error.RequestException;
import platform.android.lib.versioning.VersionTracker;

public class VersionSyncService extends t {

	@Override
	public boolean r(final s params) {
		final VersionTracker tracker = VersionTracker.getInstance();
		// With no tracker there is nothing to sync, so q is called immediately and no background
		// work is queued.
		if (tracker == null) {
			q(params, false);
			return true;
		}

		tracker.getDependencies().getBgService().execute(new Interactable<Void>() {
			@Override
			public Void run() throws RequestException {
				try {
					tracker.syncVersion();

				} catch (Throwable e) {
					// A RequestException is swallowed and returned as a normal null result, so a
					// failed request ends the run the same way as a completed sync; any other
					// throwable is rethrown.
					if (e instanceof RequestException) {
						return null;
					}
					throw e;
				}

				return null;
			}
		}, new BgCallback<Interactable<Void>, Void>() {
			@Override
			public void onError(final Interactable<Void> interactable, final BgError error) {
				q(params, false);
			}

			@Override
			public void onSuccess(final Interactable<Void> interactable, final Void result) {
				q(params, false);
			}

			// As with onError and onSuccess, a cancel calls q.
			@Override
			public void onCancel(final Interactable<Void> interactable) {
				q(params, false);
			}
		});

		return true;
	}

	@Override
	public boolean s(final s params) {
		q(params, false);
		return false;
	}
}
