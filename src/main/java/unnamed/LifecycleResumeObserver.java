package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.numbers.core.edit.state.PlateDataSource;

/**
 * One observer with three behaviors, chosen by kind. Here kind 1: it rebinds the last photo of the
 * detail screen (the other kinds stay in the copy in src/outside/java). The meaning of first,
 * second and state depends on kind.
 */
public final class LifecycleResumeObserver implements DefaultLifecycleObserver {

    public final int kind;

    public final Object first;
    public final Object second;
    public Object state;

    /**
     * Only valid for a kind 1 instance, because of the casts below. The photo is stored so that
     * onResume can rebind it.
     */
    public void showPhoto(Photo2 photo, boolean animate) {
        this.state = photo;
        ((PlateDataSource) this.second).save(PlateMapper.toItem(photo));
        ((PhotoViewBinder) this.first).bind(photo, animate);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        Object canScheduleProperty = this.second;
        Object analytics = this.first;
        Photo2 photo = (Photo2) this.state;
        // Nothing happens until showPhoto has stored a photo. The rebind on resume never
        // animates.
        if (photo != null) {
            ((PlateDataSource) canScheduleProperty).save(PlateMapper.toItem(photo));
            Photo2 photo2 = (Photo2) this.state;
            ((PhotoViewBinder) analytics).bind(photo2, false);
        }
    }

    /**
     * Kind 1: state starts null, so resume is a no-op until showPhoto is called.
     */
    public LifecycleResumeObserver(PhotoViewBinder viewBinder, PlateDataSource position,
                                   ProviderHolder dataSwitcher, Analytics analyticsDispatcher,
                                   androidx.lifecycle.Lifecycle lifecycle, EntryPoint launchState) {

        this.kind = 1;
        this.first = viewBinder;
        this.second = position;
        viewBinder.database = new ConsumerState(15, dataSwitcher);
        viewBinder.listener = new ProcessingTask(this, dataSwitcher, launchState, analyticsDispatcher, 3);
        lifecycle.addObserver(this);
    }
}
