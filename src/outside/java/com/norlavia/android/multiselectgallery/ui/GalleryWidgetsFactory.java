/*
 * Builds the multi-select gallery screen from an inflated layout and wires its widgets to a shared
 * selection. create() looks up the views, assembles the description view, gallery view, select
 * counter and crop controls, and registers page callbacks. Each page change rebinds the toolbar
 * select action, the select button and the crop button to the item on that page.
 * pendingSelectionListener holds one selection listener, which is replaced on each page change and
 * removed on close, so the count and check icon follow selection changes made elsewhere.
 */
package com.norlavia.android.multiselectgallery.ui;

import androidx.lifecycle.DefaultLifecycleObserver;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import lib.common.android.core.BaseActivity;
import lib.common.android.core.resources.ResourceProvider;
import lib.common.android.widget.gallery.WidgetFactory;
import lib.common.android.widget.gallery.toolbar.GalleryToolbar;
import lib.common.android.widget.gallery.toolbar.GalleryToolbarPresenter;
import lib.common.android.picker.ImageItem;
import lib.common.android.picker.Drawables;
import lib.common.android.picker.Ids;
import lib.common.android.picker.Layouts;
import lib.common.android.picker.Menus;
import lib.common.android.picker.media.store.selection.Selection;
import lib.common.android.picker.crop.CropControls;
import lib.common.android.picker.description.view.DescriptionEditor;
import lib.common.android.picker.description.view.DescriptionView;
import lib.common.android.picker.description.view.GalleryView;
import lib.common.android.picker.viewer.ChangeListener;
import lib.common.android.picker.viewer.ItemProvider;
import lib.common.android.picker.viewer.MultiSelectController;
import lib.common.android.picker.viewer.PageNavigator;
import lib.common.android.picker.viewer.SelectCounter;
import lib.common.android.picker.viewer.VisibilityListener;

import com.norlavia.android.archy.widget.container.UltimateViewPager;

import f.q;
import f.w.c.p;

public class GalleryWidgetsFactory implements WidgetFactory, DefaultLifecycleObserver {

    public final BaseActivity context;
    public final ItemProvider itemProvider;

    public final Selection selection;
    public final PageNavigator pageNavigator;
    public final boolean multiSelect;
    public final boolean showSelectMenu;
    public final GalleryWidgetsFactory.CropClickListener cropClickListener;
    public ChangeListener changeListener;
    /**
     * Read only inside create(), so changing it afterwards does not affect a view already built.
     */
    public boolean showPreview;

    /**
     * Listener registered on the selection for the page currently shown. It is null before the
     * first page is selected and after close.
     */
    public p<Uri, Boolean, q> pendingSelectionListener;

    public GalleryWidgetsFactory(BaseActivity context, ItemProvider itemProvider, Selection selection,
            PageNavigator pageNavigator, boolean multiSelect, boolean showSelectMenu,
            CropClickListener cropClickListener, ChangeListener changeListener, boolean showPreview) {
        this.showPreview = showPreview;
        this.cropClickListener = cropClickListener;
        this.context = context;
        this.itemProvider = itemProvider;
        this.selection = selection;
        this.pageNavigator = pageNavigator;
        this.multiSelect = multiSelect;
        this.showSelectMenu = showSelectMenu;
        this.changeListener = changeListener;
    }

    @Override public GalleryView create() {
        // Inflated without a parent. The GalleryView built below wraps this layout and is what the
        // caller receives.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(Layouts.multiselectgallery_gallery_custom_layout, null);
        TextView descriptionPreview = layout.findViewById(Ids.description_preview);
        // A hidden preview is still passed to DescriptionView; only its visibility changes.
        if (!showPreview) {
            descriptionPreview.setVisibility(View.GONE);
        }
        ViewGroup bottomContainer = layout.findViewById(Ids.bottom_container);
        ViewGroup descriptionContainer = layout.findViewById(Ids.description_container);
        GalleryToolbar toolbar = layout.findViewById(Ids.toolbar);
        if (showSelectMenu) {
            toolbar.addMenu(Menus.drom_image_picker_menu_select_item);
        }

        UltimateViewPager pager = layout.findViewById(Ids.view_pager);

        // The description_edit_text view is looked up twice: once cast to EditText for the
        // DescriptionEditor and once cast to HandlerBackEditText. That id must therefore resolve
        // to a HandlerBackEditText, or the cast throws ClassCastException.
        DescriptionView descriptionView = new DescriptionView(
                new DescriptionEditor((EditText) layout.findViewById(Ids.description_edit_text)), new ResourceProvider(context), layout, bottomContainer,
                descriptionContainer, descriptionPreview,
                (HandlerBackEditText) layout.findViewById(Ids.description_edit_text),
                (ImageButton)layout.findViewById(Ids.complete_icon));

        GalleryView galleryView = new GalleryView(descriptionView, toolbar, pager, (ViewGroup) layout.findViewById(Ids.container));

        SelectCounter selectCounter = new SelectCounter((ViewGroup) layout.findViewById(Ids.upload_button),
                                                        (TextView) layout.findViewById(Ids.load_text),
                                                        (TextView) layout.findViewById(Ids.selected_count));
        MultiSelectController multiSelectController = new MultiSelectController(selectCounter, multiSelect);

        CropControls cropControls = new CropControls(layout.findViewById(Ids.crop_button),
                                                     layout.findViewById(Ids.crop_background));

        // Seeds the counter with the current selection size so it is correct before any page
        // callback runs.
        selectCounter.setCount(selection.size());
        // Upload moves on through the page navigator with the same arguments the select button
        // uses below.
        selectCounter.setOnUploadClick(view -> pageNavigator.navigate(true, 1));

        // While editing, the bottom bar fades out over 220 ms. Its VisibilityListener is given
        // GONE on fade-out and VISIBLE on fade-in.
        galleryView.setOnEditingChanged(isEditing -> {
            if (isEditing) {
                bottomContainer.animate()
                        .alpha(0)
                        .setDuration(220)
                        .setListener(new VisibilityListener(bottomContainer, View.GONE))
                        .start();
            } else {
                bottomContainer.animate()
                        .alpha(1)
                        .setDuration(220)
                        .setListener(new VisibilityListener(bottomContainer, View.VISIBLE))
                        .start();
            }
        });

        GalleryToolbarPresenter galleryToolbarPresenter = new GalleryToolbarPresenter(toolbar);
        galleryView.setOnPageSelected(galleryToolbarPresenter);
        galleryView.addPageListener(galleryToolbarPresenter);

        // Dropping the listener on close stops the selection from calling back into a closed
        // gallery's toolbar and counter.
        galleryView.setOnClose(() -> {
            if (pendingSelectionListener != null) {
                selection.removeListener(pendingSelectionListener);
                pendingSelectionListener = null;
            }
        });

        galleryView.setOnPageSelected(position -> {
            ImageItem item = itemProvider.getItem(position);

            // The previous page's listener is removed before a new one is added. This keeps one
            // listener from this factory registered instead of one per visited page.
            if (pendingSelectionListener != null) {
                selection.removeListener(pendingSelectionListener);
                pendingSelectionListener = null;
            }

            // Recomputes the count on every change, but swaps the check icon only when the changed
            // URI belongs to this page's item. For example, deselecting another image updates only
            // the count.
            p<Uri, Boolean, q> listener = (uri, _selected) -> {
                    multiSelectController.updateCount(selection.size());

                    if (uri.equals(item.getUri())) {
                        updateSelectIcon(toolbar, _selected);
                    }

                    return q.a;
                };

            pendingSelectionListener = listener;
            selection.addListener(listener);

            //region Crop
            if (cropClickListener != null) {
                cropControls.show();
                cropControls.setPreview(item.getThumbnail());
                cropControls.setOnCropClick(view -> cropClickListener.onCropClick(item));
            } else {
                cropControls.setOnCropClick(null);
                cropControls.hide();
            }
            //endregion

            //region Select

            Uri uri = item.getUri();

            updateSelectIcon(toolbar, selection.isSelected(uri));
            multiSelectController.updateCount(selection.size());

            // Rebuilt per page so it captures this page's uri. The click toggles selection and
            // notifies changeListener; the icon is not set here and changes only when the
            // selection listener above runs.
            toolbar.setOnMenuItemClickListener(menuItem -> {
                if (menuItem.getItemId() == Ids.select_image) {
                        selection.setSelected(uri, !selection.isSelected(uri));
                    if (changeListener != null) {
                        changeListener.onChanged();
                    }
                    return true;
                }

                return false;
            });

            // If nothing is selected yet, the current image is selected first so that pressing
            // select picks it. With one or more images already selected, the current one is left
            // as it is.
            multiSelectController.setOnSelectClick(view -> {
                if (selection.size() == 0) {
                    selection.setSelected(uri, true);
                }
                pageNavigator.navigate(true, 1);
            });
            //endregion
        });

        return galleryView;
    }

    /**
     * Skips the icon update when the toolbar menu has no select_image item.
     */
    public final void updateSelectIcon(Toolbar toolbar, boolean _selected) {
        MenuItem selectItem = toolbar.getMenu().findItem(Ids.select_image);
        if (selectItem != null) {
            selectItem.setIcon(a.g.e.a_2.f(toolbar.getContext(), _selected
                                                         ? Drawables.multiselectgallery_ic_checked_big
                                                         : Drawables.multiselectgallery_ic_checkbox_big));
        }
    }

    /**
     * Callback for the crop button; it receives the item of the page shown when the button was
     * bound.
     */
    public interface CropClickListener {

        void onCropClick(ImageItem item);
    }
}
