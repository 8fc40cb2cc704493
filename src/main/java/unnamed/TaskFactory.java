package unnamed;

import android.view.ViewGroup;

import com.norlavia.android.archy.ArchyFragment;

/**
 * Builds a fragment's view scope, the view going into the given container.
 */
public interface TaskFactory {

    ViewComponentHolder create(ArchyFragment fragment, ViewGroup container);
}
