/*
 * Shows the images of one album in a grid, lets the user toggle a selection within a limit, and
 * hands the selection back to the caller. Settings come from the launching intent built by
 * createIntent or createIntentWithCamera. The selection starts from that intent on a fresh start
 * and from saved state after recreation. The grid fills only once storage permission is granted,
 * which onResume checks each time. The load button, back, the system picker and the camera all
 * leave through finishWithResult, which returns the selection with flags for "send now" and "came
 * from camera".
 */
package com.norlavia.android.ui.multiselectgallery;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavia.android.archy.BaseActivity;
import com.norlavia.android.archy.permission.Permission;
import com.norlavia.android.commons.log.ErrorReporter;
import com.norlavia.android.commons.util.DimenUtils;
import com.norlavia.android.commons.util.DisplayUtils;
import com.norlavia.android.commons.util.ParcelUtils;
import com.norlavia.android.recycler.RecyclerAdapter;
import com.norlavia.android.recycler.items.ItemList;
import com.norlavia.android.ui.multiselectgallery.presenter.ImageLoadPresenter;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Экран выбора изображения из списка.
 */
public class AlbumActivity extends BaseActivity
{

	/**
	 * The result keys use the same strings that MultiselectGalleryActivity reads back from this
	 * screen's result.
	 */
	private static final String EXTRA_ALBUM_ID = "extra_album_id";
	private static final String EXTRA_ALBUM_NAME = "extra_album_name";
	private static final String EXTRA_SELECTED_IMAGES = "extra_selected_images";
	private static final String EXTRA_ALLOW_CAMERA = "extra_allow_camera";
	private static final String EXTRA_MAX_SELECTED = "extra_max_selected";
	private static final String EXTRA_URI_FOR_CAMERA = "extra_uri_for_camera";
	private static final String RESULT_SELECTED_IMAGES = "result_selected_images";
	private static final String RESULT_IS_NEED_TO_SEND = "result_is_need_to_send";
	private static final String RESULT_IS_FROM_CAMERA = "result_is_from_camera";
	private static final String SAVED_SELECTED_IMAGES = "saved_selected_images";
	private final Permission storagePermission;
	private ImageAdapter imageAdapter;
	private LinearLayout loadButton;
	private TextView loadText;
	private TextView selectedCountView;
	private String albumId;
	private boolean allowCamera;
	private ItemList imageList;
	/**
	 * -1 means no limit; the intent builders turn any value of 0 or less into -1.
	 */
	private int maxSelected = -1;
	/**
	 * LinkedHashSet keeps the selection in the order the images were picked, and that order is
	 * what goes into the result.
	 */
	private Set<Uri> selectedImages = new LinkedHashSet<>();
	/**
	 * Filled on the first loadImages and reused afterwards, so later resumes rebuild the grid
	 * without querying the gallery again.
	 */
	private List<Uri> albumImages;
	private final GalleryResultRouter resultLauncher = new GalleryResultRouter(getActivityResultDispatcher());

	/**
	 * Listeners and the permission are set up at construction, so they are in place before any
	 * lifecycle callback runs.
	 */
	public AlbumActivity()
	{
		resultLauncher.setPickerResultListener(this::onImageIntent);
		resultLauncher.setCameraResultListener(this::onCameraResult);
		storagePermission = getPermissionManager().getPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		storagePermission.setResultListener(this::onStoragePermission);
	}

	public static Intent createIntent(Context context, AlbumItem album, Set<Uri> selected, int maxSelected)
	{
		Intent intent = new Intent(context, AlbumActivity.class);
		// Example: a limit of 0 or -5 becomes -1 (unlimited), while 3 stays 3.
		maxSelected = maxSelected <= 0 ? -1 : maxSelected;
		intent.putExtra(EXTRA_ALBUM_ID, album.id);
		intent.putExtra(EXTRA_ALBUM_NAME, album.name);
		ParcelUtils.putUriSetExtra(intent, EXTRA_SELECTED_IMAGES, selected);
		intent.putExtra(EXTRA_MAX_SELECTED, maxSelected);
		intent.putExtra(EXTRA_ALLOW_CAMERA, false);
		return intent;
	}

	/**
	 * Like createIntent, but enables the camera and stores the uri that getCameraUri later reads
	 * back.
	 */
	public static Intent createIntentWithCamera(Context context, AlbumItem album, Set<Uri> selected, int maxSelected, Uri uriForCamera)
	{
		Intent intent = new Intent(context, AlbumActivity.class);
		maxSelected = maxSelected <= 0 ? -1 : maxSelected;
		intent.putExtra(EXTRA_ALBUM_ID, album.id);
		intent.putExtra(EXTRA_ALBUM_NAME, album.name);
		ParcelUtils.putUriSetExtra(intent, EXTRA_SELECTED_IMAGES, selected);
		intent.putExtra(EXTRA_MAX_SELECTED, maxSelected);
		intent.putExtra(EXTRA_ALLOW_CAMERA, true);
		ParcelUtils.putUriExtra(intent, EXTRA_URI_FOR_CAMERA, uriForCamera);
		return intent;
	}

	/**
	 * The picked image is added to the current selection, or replaces it when the limit is one, and
	 * the screen closes, asking the caller to send. A null intent is only reported, and the screen
	 * stays open.
	 */
	private void onImageIntent(Intent data)
	{
		if (data != null)
		{
			Uri uri = data.getData();
			if (uri != null)
			{
				if (maxSelected == 1)
				{
					selectedImages.clear();
				}
				selectedImages.add(uri);
			}
			finishWithResult(true, false);
		}
		else
		{
			ErrorReporter.report(new NullPointerException("Из других фото не пришёл интент!"));
		}
	}

	/**
	 * The camera result replaces the whole selection with the camera uri. If the camera is not
	 * allowed, the selection ends up empty. Either way the screen finishes, asking the caller to
	 * send and marking the result as from the camera.
	 */
	private void onCameraResult(Intent data)
	{
		selectedImages.clear();
		if (allowCamera)
		{
			selectedImages.add(getCameraUri());
		}
		finishWithResult(true, true);
	}

	/**
	 * Denial closes the screen without setting a result; a grant fills the grid.
	 */
	private void onStoragePermission(boolean isGranted)
	{
		if (!isGranted)
		{
			MultiselectGalleryActivity.showToast(getBaseContext(),
				getString(R.string.multiselectgallery_gallery_permissions_denied));
			finish();
		}
		else
		{
			loadImages();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multiselectgallery_activity_album);

		final Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		if (getSupportActionBar() != null)
		{
			// Show the Up button in the action bar.
			getSupportActionBar().a(true);
			getSupportActionBar().b(true);
		}

		final RecyclerView recyclerView = findViewById(R.id.recycler_view);
		loadButton = findViewById(R.id.load_button);
		loadText = findViewById(R.id.load_text);
		selectedCountView = findViewById(R.id.selected_count);

		// Column count depends on screen width; see calculateColumns.
		recyclerView.setLayoutManager(new GridLayoutManager(getBaseContext(), calculateColumns()));
		imageList = new ItemList();
		recyclerView.setAdapter(new RecyclerAdapter(imageList));
		// imageAdapter is passed with every item in loadImages, and a tap on a tile goes to
		// toggleSelection.
		imageAdapter = new ImageAdapter(this::toggleSelection);
		loadButton.setOnClickListener(this::onLoadClick);

		final Intent intent = getIntent();
		// Without an intent the method stops here, so albumId stays null and the selection keeps
		// its default empty set.
		if (intent == null)
		{
			ErrorReporter.report(new IllegalArgumentException("Интент пришёл null. Возможно это автотесты гугла."));
			return;
		}

		albumId = intent.getStringExtra(EXTRA_ALBUM_ID);
		allowCamera = intent.getBooleanExtra(EXTRA_ALLOW_CAMERA, false);

		final String albumName = intent.getStringExtra(EXTRA_ALBUM_NAME);
		setTitle(albumName == null ? "" : albumName);

		// The intent's selection is used only when no saved selection exists; otherwise
		// restoreSelection supplies it just below.
		if (savedInstanceState == null || !savedInstanceState.containsKey(SAVED_SELECTED_IMAGES))
		{
			selectedImages = ParcelUtils.getUriSetExtra(intent, EXTRA_SELECTED_IMAGES);
		}
		maxSelected = intent.getIntExtra(EXTRA_MAX_SELECTED, -1);

		restoreSelection(savedInstanceState);

		// The presenter gets the same router whose picker and camera listeners were set in the
		// constructor, so its results arrive at onImageIntent and onCameraResult.
		new ImageLoadPresenter(getViewFinder(), resultLauncher, getCameraUri());
	}

	/**
	 * The button is enabled only when the selection is non-empty, and it returns the selection
	 * with a request to send.
	 */
	private void onLoadClick(View view)
	{
		finishWithResult(true, false);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (!storagePermission.isGranted())
		{
			storagePermission.request();
		}
		else
		{
			loadImages();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		ParcelUtils.putUriSet(outState, SAVED_SELECTED_IMAGES, selectedImages);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Back still returns RESULT_OK with the current selection, but with "send" false, so the
	 * caller keeps the changes made here without sending them.
	 */
	@Override
	public void onBackPressed()
	{
		finishWithResult(false, false);
		super.onBackPressed();
	}

	private void restoreSelection(Bundle savedInstanceState)
	{
		if (savedInstanceState != null)
		{
			final Set<Uri> selectedImages = ParcelUtils.getUriSet(savedInstanceState, SAVED_SELECTED_IMAGES);
			this.selectedImages = selectedImages == null ? new LinkedHashSet<>() : selectedImages;
		}
	}

	/**
	 * Each call clears and rebuilds the grid, marking every tile by whether its uri is in the
	 * current selection.
	 */
	private void loadImages()
	{
		imageList.clear();

		if (albumImages == null)
		{
			albumImages = GalleryProvider.getImages(getBaseContext(), albumId);
		}

		for (Uri uri : albumImages)
		{
			ImageAdapter.ImageItem imageItem = new ImageAdapter.ImageItem(uri, selectedImages.contains(uri));
			imageList.add(imageItem, imageAdapter);
		}
		imageList.notifyDataChanged();
		updateSelectionView();
	}

	private void updateSelectionView()
	{
		if (selectedImages.size() == 0)
		{
			loadText.setTextColor(ContextCompat.getColor(this,
				R.color.multiselectgallery_load_button_inactive_color));
			selectedCountView.setVisibility(View.GONE);
			loadButton.setEnabled(false);
		}
		else
		{
			loadText.setTextColor(ContextCompat.getColor(this, R.color.multiselectgallery_white));
			// With a limit of 1 this branch never shows the counter, although its text is still
			// updated.
			if (maxSelected != 1)
			{
				selectedCountView.setVisibility(View.VISIBLE);
			}
			loadButton.setEnabled(true);
			selectedCountView.setText(String.valueOf(selectedImages.size()));
		}
	}

	/**
	 * @return вернёт true, если изображение было выбрано
	 */
	private boolean toggleSelection(Uri uri)
	{
		// Example with a limit of 3 and two images selected: a third tap adds the image (2 < 3). A
		// fourth new image is refused with a toast. A tap on a selected image removes it.
		if (selectedImages.contains(uri))
		{
			selectedImages.remove(uri);
			updateSelectionView();
			return false;
		}
		else if (maxSelected != -1)
		{
			// With a limit of 1, a new tap swaps the old image for the new one instead of
			// refusing. The count stays 1, so the bottom bar needs no update.
			if (maxSelected == 1 && selectedImages.size() == 1)
			{
				deselectImage(selectedImages.iterator().next());
				selectedImages.add(uri);
				return true;
			}
			else if (selectedImages.size() >= maxSelected)
			{
				// The toast text is chosen by the plural form of maxSelected and filled in with
				// the same number.
				MultiselectGalleryActivity.showToast(getBaseContext(), getResources()
					.getQuantityString(R.plurals.multiselectgallery_max_selected_count_reached, maxSelected, maxSelected));
				return false;
			}
			selectedImages.add(uri);
			updateSelectionView();
			return true;
		}
		else
		{
			selectedImages.add(uri);
			updateSelectionView();
			return true;
		}
	}

	/**
	 * Clears the flag on the first grid item with this uri, so its tile shows as unselected
	 * without reloading the grid.
	 */
	private void deselectImage(Uri uri)
	{
		selectedImages.remove(uri);
		for (int i = 0; i < imageList.size(); i++)
		{
			ImageAdapter.ImageItem imageItem = (ImageAdapter.ImageItem)imageList.get(i);
			if (imageItem.uri.equals(uri))
			{
				imageItem.setSelected(false);
				break;
			}
		}
	}

	/**
	 * @throws IllegalArgumentException да, если не передали uri. хотя как?
	 */
	@Nullable
	private Uri getCameraUri()
	{
		// Returns null when the camera is not allowed; otherwise reads the uri stored by
		// createIntentWithCamera.
		if (!allowCamera)
		{
			return null;
		}
		final Uri urtForCamera = ParcelUtils.getUriExtra(getIntent(), EXTRA_URI_FOR_CAMERA);
		if (urtForCamera == null)
		{
			throw new IllegalArgumentException("Uri для камеры - null!");
		}
		return urtForCamera;
	}

	/**
	 * Always reports RESULT_OK; the two flags tell the caller whether to send the selection and
	 * whether it came from the camera.
	 */
	private void finishWithResult(boolean isNeedToSend, boolean isFromCamera)
	{
		Intent result = new Intent();
		ParcelUtils.putUriSetExtra(result, RESULT_SELECTED_IMAGES, selectedImages);
		result.putExtra(RESULT_IS_NEED_TO_SEND, isNeedToSend);
		result.putExtra(RESULT_IS_FROM_CAMERA, isFromCamera);
		setResult(RESULT_OK, result);
		finish();
	}

	private int calculateColumns()
	{
		// Example: a 1080 px screen at 3x density has 360 px tiles (120 dp), giving 3 columns. A
		// narrow screen giving 1 or 0 still gets 2.
		int screenWidth = DisplayUtils.getScreenSize(this).x;
		int imageWidth = DimenUtils.dpToPx(120);
		int value = screenWidth / imageWidth;
		return Math.max(2, value);
	}

}
