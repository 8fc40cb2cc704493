/*
 * Presents plate search results. The constructor builds the search presenter into the shared host
 * and registers for lifecycle events. On each resume it shows a cached result or starts a load
 * task, then shows or hides a stored message. The create methods give listeners and callbacks
 * bound to the same host.
 */
package unnamed;

import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.norlavia.android.archy.widget.loading.LoadingView;

import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.search.core.photo.PhotoSearchRepository;

public final class ResultsPresenter implements ResultsContract, DefaultLifecycleObserver {
   public final CompositeDelegate timeOffsetHolder;
   public final VisiblePhotoTracker photoTracker;
   public final VisibilityController visibilityController;
   public final CompositeDelegate messageHolder;
   public final PreferenceCache preferenceCache;
   public final ResultsHost presenterHost;

   public ResultsPresenter(VisibilityController searchVisibility, CompositeDelegate timeOffsetHolder, VisibilityController visibilityController, CompositeDelegate messageHolder, PreferenceCache preferenceCache, LoadingView loadingView, ResultsRenderer renderer, ResultsHost presenterHost, Event lifecycle, MessageSender messageSender, VisiblePhotoTracker photoTracker) {
      this.timeOffsetHolder = timeOffsetHolder;
      this.photoTracker = photoTracker;
      this.visibilityController = visibilityController;
      this.messageHolder = messageHolder;
      this.preferenceCache = preferenceCache;
      this.presenterHost = presenterHost;
      // The search presenter is set on the host before the observer is added, because addObserver
      // can deliver lifecycle events right away and onResume needs host.searchPresenter.
      presenterHost.searchPresenter = new PlateSearchPresenter(loadingView, renderer, messageSender, searchVisibility, this);
      lifecycle.addObserver(this);
   }

   @Override
   public final RetryListener createRetryListener() {
      return new PostOffice(this.presenterHost, 4);
   }

   @Override
   public final RetryListener createReloadListener() {
      return new PostOffice(this.presenterHost, 3);
   }

   @Override
   public final Callbacks2 createCallbacks() {
      return new Box(5, this);
   }

   @Override
   public final Listener createListener() {
      return new PostOffice(this.presenterHost, 5);
   }

   @Override
   public final void onResume(LifecycleOwner owner) {
      ResultsHost host = this.presenterHost;
      PlateCacheHolder cacheHolder = host.cacheHolder;
      PlateData plateData = host.plateData;
      // A cached result for the host's plate is shown straight away and skips loading. Otherwise a
      // PlateDataLoadTask is run with the host's cache, repository and settings.
      PlateSearchResult cached = cacheHolder.getCached(plateData);
      if (cached != null) {
         host.searchPresenter.showResult(cached);
      } else {
         TaskRunner taskRunner = host.taskRunner;
         SearchDependencies dependencies = host.dependencies;
         taskRunner.execute(new PlateDataLoadTask(plateData, (PlateCacheHolder)dependencies.cacheHolder, (PhotoSearchRepository)dependencies.repository, dependencies.settings));
      }

      PreferenceBase preference = (BooleanPref)this.preferenceCache.first;
      // The message is read from the first preference in the cache, using that preference's key.
      String message = (String)preference.read(preference.key);
      TextView messageView = (TextView)this.messageHolder.delegate;
      VisibilityController controller = this.visibilityController;
      // A non-null message shows the view with that text (VISIBLE) and makes the controller
      // visible. A null message hides the view (GONE) and the controller.
      if (message != null) {
         messageView.setVisibility(0);
         messageView.setText(message);
         controller.setVisible(true);
      } else {
         messageView.setVisibility(8);
         controller.setVisible(false);
      }

   }
}
