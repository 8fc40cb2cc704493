/*
 * Builds the picker UI in code: a three-column RecyclerView of MediaStore image uris above a load
 * button, in a vertical LinearLayout. It observes the host's lifecycle; each onResume either loads
 * the images or launches the permission request registered in the constructor, whose answer loads
 * them or ends the screen. Taps go to onImageClick, which either returns one image at once or
 * toggles it in selected. returnImages sets RESULT_OK with the uris and finishes. images and
 * selected are shared between the adapter's binding and the click logic.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The photo picker screen (PhotoPickerActivity, below Android 13): the device's images from
 * MediaStore, newest first, in a grid. With gallery_max_selected of one or less a tap picks the
 * image; otherwise taps select up to that many and the load button returns them. The picked uris go
 * back under result_selected_images. Without the storage permission the screen asks for it; refused,
 * it says there is no access to the gallery and closes.
 */
public final class PickerComponent implements ViewProvider3, AppStartup, DefaultLifecycleObserver {
    public static final String RESULT_SELECTED_IMAGES = "result_selected_images";

    public final ParentFragment host;
    public final int maxSelected;
    public final ArrayList<Uri> images = new ArrayList<>();
    public final ArrayList<Uri> selected = new ArrayList<>();
    public final RecyclerView grid;
    public final Button loadButton;
    public final LinearLayout view;
    public final ActivityResultLauncher<String> permissionRequest;

    public PickerComponent(ParentFragment host) {
        this.host = host;
        // When the extra is absent this is 0, which gives single-pick mode.
        this.maxSelected = host.getIntent().getIntExtra("gallery_max_selected", 0);
        this.grid = new RecyclerView(host);
        grid.setLayoutManager(new GridLayoutManager(host, 3));
        grid.setAdapter(new ImagesAdapter());
        // Zero height with weight 1 makes the grid fill the space above the button.
        grid.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        this.loadButton = new Button(host);
        loadButton.setText("Загрузить");
        // Hands over the live selection; returnImages copies it into the result.
        loadButton.setOnClickListener(v -> returnImages(selected));
        this.view = new LinearLayout(host);
        view.setOrientation(LinearLayout.VERTICAL);
        view.addView(grid);
        view.addView(loadButton);
        // registerForActivityResult must be called before the host is started, so the component
        // has to be created before the host's onStart.
        this.permissionRequest = host.registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) {
                loadImages();
            } else {
                Toast.makeText(host, host.getString(ru.mibevia.numbers.R.string.multiselectgallery_gallery_permissions_denied), Toast.LENGTH_SHORT).show();
                // No result is set, so the caller gets the default RESULT_CANCELED.
                host.finish();
            }
        });
        // Sets the button's first state: hidden in single-pick mode, disabled until something is
        // selected.
        refreshLoadButton();
        // Adding the observer also delivers the events the host has already passed, so onResume
        // still runs if the host is already resumed.
        host.getLifecycle().addObserver(this);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public AppStartup getController() {
        return this;
    }

    /**
     * Without the permission only the request is made; its answer loads the images or closes.
     */
    @Override
    public void onResume(LifecycleOwner owner) {
        // Checked on every resume, so the list is queried again each time the screen comes back.
        if (ContextCompat.checkSelfPermission(host, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            permissionRequest.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    public void loadImages() {
        // Cleared first so that a reload does not add duplicates.
        images.clear();
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Try-with-resources closes the cursor; a null cursor leaves the list empty.
        try (Cursor cursor = host.getContentResolver().query(collection, new String[]{MediaStore.Images.Media._ID}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                while (cursor.moveToNext()) {
                    // Example: _ID 42 gives the collection Uri with /42 appended; DATE_ADDED DESC
                    // puts the newest first.
                    images.add(ContentUris.withAppendedId(collection, cursor.getLong(idColumn)));
                }
            }
        }
        // selected is not cleared here, so selections survive a reload.
        grid.getAdapter().notifyDataSetChanged();
    }

    public void onImageClick(Uri uri) {
        // With 0 or 1 a tap returns a one-item list right away.
        if (maxSelected <= 1) {
            ArrayList<Uri> picked = new ArrayList<>();
            picked.add(uri);
            returnImages(picked);
            return;
        }
        // Example with a limit of 3 and 3 selected: tapping an unselected image does nothing, and
        // tapping a selected one removes it and frees a slot.
        if (selected.contains(uri)) {
            selected.remove(uri);
        } else if (selected.size() < maxSelected) {
            selected.add(uri);
        }
        refreshLoadButton();
        // The whole grid is rebound so every cell's dimming matches the selection.
        grid.getAdapter().notifyDataSetChanged();
    }

    public void refreshLoadButton() {
        loadButton.setVisibility(maxSelected > 1 ? View.VISIBLE : View.GONE);
        loadButton.setEnabled(!selected.isEmpty());
    }

    public void returnImages(ArrayList<Uri> picked) {
        // The Intent gets its own copy, so the extra does not share the list passed in.
        host.setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(RESULT_SELECTED_IMAGES, new ArrayList<>(picked)));
        host.finish();
    }

    public final class ImagesAdapter extends RecyclerView.Adapter<ImageHolder> {

        @Override
        public int getItemCount() {
            return images.size();
        }

        @Override
        public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Square cells a third of the screen width match the three columns.
            int side = parent.getResources().getDisplayMetrics().widthPixels / 3;
            image.setLayoutParams(new RecyclerView.LayoutParams(side, side));
            return new ImageHolder(image);
        }

        @Override
        public void onBindViewHolder(ImageHolder holder, int position) {
            Uri uri = images.get(position);
            holder.image.setImageURI(uri);
            // Selected images are dimmed to half opacity.
            holder.image.setAlpha(selected.contains(uri) ? 0.5f : 1f);
            // The listener is set again on every bind because holders are recycled across
            // positions.
            holder.image.setOnClickListener(v -> onImageClick(uri));
        }
    }

    public static final class ImageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ImageHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
