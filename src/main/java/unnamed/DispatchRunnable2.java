package unnamed;

import androidx.lifecycle.LiveData;

/**
 * One runnable for many jobs. taskId selects the branch in run(), and payload must be the type
 * that branch casts to, or ClassCastException is thrown. Here: task 18, the photos count (a
 * ProviderHolder of kind 1) following the upload queue and records_count. (The other tasks are
 * still outside the build.)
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
		}
	}
}
