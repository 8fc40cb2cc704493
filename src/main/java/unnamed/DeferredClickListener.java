/*
 * Click listener that carries four untyped arguments and an action code, and on click casts the
 * arguments to the types that action needs. For the shutter action it logs an analytics event and
 * queues a photo capture on the camera executor. It then chains a file save and a completion
 * callback on PhotoExecutors.background, each step wrapping the previous step's future.
 */
package unnamed;

import android.view.View;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class DeferredClickListener implements View.OnClickListener {
    public final int action;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * Arguments are stored by position, and onClick's casts decide their types. Callers must pass
     * them in the order the chosen action expects, or a ClassCastException is thrown on click.
     */
    public DeferredClickListener(Object first, Object second, Object third, Object fourth, int action) {
        this.action = action;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
        this.arg4 = fourth;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object fourth = this.arg4;
        Object third = this.arg3;
        Object second = this.arg2;
        Object first = this.arg1;
        Integer firstStringId = 2131820659;
        Integer secondStringId = 2131820658;
        Integer thirdStringId = 2131820657;
        // Only case 0, the camera shutter, is built here; the other cases stay in the copy in
        // src/outside/java.
        switch (action) {
            case 0:
                CameraController cameraController = (CameraController) first;
                Analytics appConfig = (Analytics) second;
                OutputPhotoUri photoRequest = (OutputPhotoUri) third;
                IntentLauncher2 intentLauncher = (IntentLauncher2) fourth;
                appConfig.track(new AnalyticsEvent(firstStringId, secondStringId, thirdStringId, null, null, null, null, null, null, AnimationSpeed.NORMAL));
                CameraFacade cameraFacade = cameraController.cameraManager;
                CameraLogger itemCache = cameraFacade.logger;
                itemCache.getClass();
                CameraLogger.recordMethod();
                // Capture is submitted asynchronously, and only its Future is kept for the next
                // steps.
                Future future = cameraFacade.executor.execute(new CameraOperation(true, new BoundReference(0, cameraFacade.device, Routines.class, "takePhoto", "takePhoto(Lio/fotoapparat/hardware/Device;)Lio/fotoapparat/result/Photo;", 1, 5)));
                Executor executor = PhotoExecutors.background;
                PendingResult photoResult = new PendingResult(future, itemCache, Objects.requireNonNull(executor));
                File file = photoRequest.file;
                file.getClass();
                // The save step takes photoResult as input, so it must be built after it; the
                // getClass call above throws before the save is queued if the file is null.
                FutureTask futureTask = new FutureTask(new TaskCallable(new FileSaver(file), 5, photoResult));
                executor.execute(futureTask);
                PendingResult savedResult = new PendingResult(futureTask, itemCache, executor);
                PhotoDoneHandler doneHandler = new PhotoDoneHandler(intentLauncher);
                OneArgFunctionReference whenDone = new OneArgFunctionReference(1, doneHandler, PhotoDoneHandler.class, "whenDone", "whenDone(Ljava/lang/Object;)V", 0, 4);
                // The delivery task is given savedResult, not photoResult, so whenDone is reached
                // through the save step's outcome.
                executor.execute(new DeliveryTask(savedResult, 20, whenDone));
                return;
        }
    }
}
