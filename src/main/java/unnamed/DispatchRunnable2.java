package unnamed;

import androidx.lifecycle.LiveData;

import drom.inject.android.ArchyInjectDialogFragment;

/**
 * Runs the task its id picks on the given payload. Task 26: the Dranics scheduler starts observing
 * its work (posted to the main thread). Task 18: the photos count (a ProviderHolder of kind 1)
 * follows the upload queue and records_count. Task 16: the plate edit screen's remove question
 * shows again after recreation. Task 28: the star survey's dialog closes. (The other tasks are still outside the build.)
 */
public final class DispatchRunnable2 implements Runnable {
	public final int taskId;
	public final Object payload;

	public DispatchRunnable2( int taskId, Object payload ) {
		this.taskId = taskId;
		this.payload = payload;
	}

	@Override
	public void run() {
		switch ( taskId ) {
			case 18: {
				ProviderHolder holder = (ProviderHolder) payload;

				LocalDao dao = (LocalDao) holder.context;
				LiveData observable = dao.database.getInvalidationTracker().createLiveData(
					new String[] { "photo_under_uploading", "records_count" },
					false,
					dao::getUploadingFilesAndRecordsCount
				);
				LambdaDispatcher2 dispatcher = new LambdaDispatcher2( 2, holder );

				observable.observeForever( dispatcher::invoke );

				return;
			}

			case 16:
				( (ComponentHolder3) payload ).showDialog();

				return;

			case 28:
				( (ArchyInjectDialogFragment) ( (GalleryBridge) payload ).target ).dismissAllowingStateLoss();

				return;

			case 26:
				( (DranicsEventsScheduler) payload ).observeScheduledWork();

				return;
		}
	}
}
