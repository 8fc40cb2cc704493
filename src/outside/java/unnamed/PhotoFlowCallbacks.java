/*
 * Connects a PlateSearchHost's task runner to its view. load and launchPhotoFlow submit tasks
 * built from the host's plateData and its three dependencies. The task callbacks then route start
 * and failure notices to view methods chosen by the task's class, and onData shows any result the
 * same way.
 */
package unnamed;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;

public final class PhotoFlowCallbacks implements ValueListener, LaunchListener, LoadListener, RetryListener, Listener {
    public final int type;

    public final PlateSearchHost host;

    public PhotoFlowCallbacks(PlateSearchHost host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public void launchPhotoFlow() {
        // Always runs a PhotoFlowTask, whatever type holds.
        this.host.taskRunner.execute(new PhotoFlowTask(this.host.plateData,
                (PlateResultCache) this.host.dependencies.first,
                (PhotoSearchRepository) this.host.dependencies.second,
                this.host.dependencies.third));
    }

    @Override
    public void onValueChanged(Task task) {
        // The checks run in this order: PlateDataLoadTask, then PlateCacheEvictTask, and any other
        // PlateTaskBase counts as the photo flow.
        PlateTaskBase v = (PlateTaskBase) task;
        if (v instanceof PlateDataLoadTask) {
            this.host.view.onLoadStarted();
        } else if (v instanceof PlateCacheEvictTask) {
            this.host.view.onEvictStarted();
        } else {
            this.host.view.onPhotoFlowStarted();
        }
    }

    @Override
    public void onProgress(Task task, BackgroundError error) {
        // Failures are routed like starts, by task class only; the error itself is not inspected.
        PlateTaskBase v = (PlateTaskBase) task;
        if (v instanceof PlateDataLoadTask) {
            this.host.view.onLoadFailed();
        } else if (v instanceof PlateCacheEvictTask) {
            this.host.view.onEvictFailed();
        } else {
            this.host.view.onPhotoFlowFailed();
        }
    }

    @Override
    public void onData(Task task, Object data) {
        PlateTaskBase v = (PlateTaskBase) task;
        // The data must be a PlateResult, or the cast throws ClassCastException.
        PlateResult r = (PlateResult) data;
        this.host.view.showResult(r);
    }

    @Override
    public void load() {
        // Only type 3 consults the cache; every other type runs a PhotoFlowTask, the same as
        // launchPhotoFlow.
        switch (this.type) {
            case 3: {
                // A cached result is shown directly, otherwise it is loaded.
                PlateResult res = this.host.cache.get(this.host.plateData);
                // On a hit the result is shown at once and no task is started.
                if (res != null) {
                    this.host.view.showResult(res);
                } else {
                    // On a miss the load runs on the task runner, and its result reaches the view
                    // later through onData.
                    this.host.taskRunner.execute(new PlateDataLoadTask(this.host.plateData,
                            (PlateResultCache) this.host.dependencies.first,
                            (PhotoSearchRepository) this.host.dependencies.second,
                            this.host.dependencies.third));
                }
                return;
            }
        }
        this.host.taskRunner.execute(new PhotoFlowTask(this.host.plateData,
                (PlateResultCache) this.host.dependencies.first,
                (PhotoSearchRepository) this.host.dependencies.second,
                this.host.dependencies.third));
    }

}
