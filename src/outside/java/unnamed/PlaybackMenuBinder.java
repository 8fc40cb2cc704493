/*
 * Rebinds the gallery UI to each newly selected page. It swaps the toolbar updater registered on
 * pageState and shows the action view, choosing its background by whether the page has a preferred
 * URI. It sets the toolbar icon by whether pageState holds the page's URI and updates the count
 * text and its visibility. Finally it installs click listeners bound to that URI.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlavia.android.imagegallery.widget.toolbar.AnimatedToolbar;

public final class PlaybackMenuBinder implements PageSelectedListener {

    public final GalleryController model;
    public final DatabaseProvider state;
    public final AnimatedToolbar toolbar;
    public final FileHelper views;

    public PlaybackMenuBinder(GalleryController model, DatabaseProvider state, AnimatedToolbar toolbar, FileHelper views) {
        this.model = model;
        this.state = state;
        this.toolbar = toolbar;
        this.views = views;
    }

    @Override
    public final void onPageSelected(int i) {
        DatabaseProvider state = this.state;
        PlateStorageHolder holder = (PlateStorageHolder) state.holder;
        ViewGroup viewGroup = (ViewGroup) holder.container;
        FileHelper views = this.views;

        GalleryController model = this.model;
        PageState pageState = model.pageState;
        GalleryImage pageModel = model.pages.getPage(i);
        Uri imageUri = pageModel.preferredUri;

        GalleryToolbarUpdater previousUpdater = model.toolbarUpdater;

        // The previous updater is removed before the new one is added, so only the current page's
        // updater stays registered through this binder.
        if (previousUpdater != null) {
            pageState.removeListener(previousUpdater);
            model.toolbarUpdater = null;
        }

        GalleryToolbarUpdater updater = new GalleryToolbarUpdater(model, state, pageModel, this.toolbar);

        model.toolbarUpdater = updater;
        pageState.addListener(updater);

        ((View) views.actionView).setVisibility(0);

        ((View) views.backgroundView).setBackgroundResource(imageUri != null ? 2131165594 : 2131165593);
        ((View) views.actionView).setOnClickListener(new ClickDispatcher(model, 5, pageModel));

        // preferredUri is used when present, else originalUri; this single URI drives the icon
        // state and both click listeners.
        Uri uri = imageUri != null ? imageUri : pageModel.originalUri;

        boolean bool = pageState.contains(uri);

        MenuItem item1 = this.toolbar.getMenu().findItem(2131297002);

        if (item1 != null) {
            item1.setIcon(this.toolbar.getContext().getDrawable(bool ? 2131165591 : 2131165589));
        }

        // The count text is always set, but it is visible only when above 0 and counterVisible is
        // on; 0 items give GONE (8) either way.
        int itemCount = pageState.size();

        ((TextView) holder.countView).setText(String.valueOf(itemCount));
        TextView counterText = (TextView) holder.labelView;

        Context ctx = counterText.getContext();

        counterText.setTextColor(ctx.getColor(2131034379));

        viewGroup.setEnabled(true);

        if (itemCount > 0 && state.counterVisible) {
            ((TextView) holder.countView).setVisibility(0);
        } else {
            ((TextView) holder.countView).setVisibility(8);
        }

        // Both listeners are replaced on each page change, so clicks act on the current page's
        // URI.
        this.toolbar.setOnMenuItemClickListener(new CallbackAdapter(model, 26, uri));
        viewGroup.setOnClickListener(new ClickDispatcher(model, 6, uri));
    }
}
