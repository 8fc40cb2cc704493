/*
 * Album list screen of the multi-select gallery: it shows albums in a grid, opens AlbumActivity
 * for a tapped album, and collects a selection from it, from the system picker or from the camera.
 * Sending goes through requestSend, which shows a progress dialog and runs a SelectionChangedEvent
 * on the interactor. onSelectionChanged or onInteractionError then closes the dialog and ends the
 * screen via finishWithResult. The selection survives recreation through saved state. Albums load
 * only after storage permission, checked on each onResume. showToast is shared with AlbumActivity.
 */
package com.norlavia.android.ui.multiselectgallery;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavia.android.archy.BaseActivity;
import com.norlavia.android.archy.dialog.DialogController;
import com.norlavia.android.archy.dialog.ProgressDialogFactory;
import com.norlavia.android.archy.interact.Interactor;
import com.norlavia.android.archy.permission.Permission;
import com.norlavia.android.commons.log.ErrorReporter;
import com.norlavia.android.commons.util.DimenUtils;
import com.norlavia.android.commons.util.DisplayUtils;
import com.norlavia.android.commons.util.ParcelUtils;
import com.norlavia.android.recycler.RecyclerAdapter;
import com.norlavia.android.recycler.items.ItemList;
import com.norlavia.android.tasks.TaskError;
import com.norlavia.android.tasks.TaskExecutor;
import com.norlavia.android.ui.multiselectgallery.interact.LoadAlbumsAction;
import com.norlavia.android.ui.multiselectgallery.interact.SelectionChangedEvent;
import com.norlavia.android.ui.multiselectgallery.presenter.ImageLoadPresenter;
import com.norlavia.android.ui.multiselectgallery.view.GalleryView;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Экран выбора группы изображений из списка.
 */
public class MultiselectGalleryActivity extends BaseActivity
{

	private static final String EXTRA_MAX_SELECTED = "extra_max_selected";
	private static final String EXTRA_ALLOW_CAMERA = "extra_allow_camera";
	private static final String EXTRA_URI_FOR_CAMERA = "extra_uri_for_camera";
	private static final String RESULT_SELECTED_IMAGES = "result_selected_images";
	private static final String RESULT_IS_NEED_TO_SEND = "result_is_need_to_send";
	private static final String RESULT_IS_FROM_CAMERA = "result_is_from_camera";
	private static final String SAVED_SELECTED_IMAGES = "saved_selected_images";
	private final GalleryResultRouter resultLauncher = new GalleryResultRouter(getActivityResultDispatcher());
	private final Permission storagePermission;
	private AlbumListAdapter albumPicker;
	private ItemList selectionAdapter;
	private LinearLayout loadButton;
	private TextView loadText;
	private TextView selectedCountView;
	/**
	 * -1 means no limit; the intent builders turn any value of 0 or less into -1.
	 */
	private int maxSelected = -1;
	/**
	 * Passed to AlbumActivity when an album opens, and replaced by whatever set that screen
	 * returns.
	 */
	private Set<Uri> selectedImages = new LinkedHashSet<>();
	private boolean allowCamera;
	/**
	 * Filled on the first loadImages and reused, so later resumes do not query the gallery again.
	 */
	private List<AlbumItem> albums;
	private GalleryView galleryView;
	private Interactor interactor;
	private DialogController progressDialog;

	/**
	 * The album, picker and camera listeners and the permission listener are set here, before any
	 * lifecycle callback runs.
	 */
	public MultiselectGalleryActivity()
	{
		resultLauncher.setAlbumResultListener(this::onSelectionResult);
		resultLauncher.setPickerResultListener(this::onImageIntent);
		resultLauncher.setCameraResultListener(this::onCameraResult);
		storagePermission = getPermissionManager().getPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		storagePermission.setResultListener(this::onStoragePermission);
	}

	public static Intent createIntent(Context context, int maxSelected)
	{
		Intent intent = new Intent(context, MultiselectGalleryActivity.class);
		maxSelected = maxSelected <= 0 ? -1 : maxSelected;
		intent.putExtra(EXTRA_MAX_SELECTED, maxSelected);
		intent.putExtra(EXTRA_ALLOW_CAMERA, false);
		return intent;
	}

	public static Intent createIntentWithCamera(Context context, int maxSelected, Uri uriForCamera)
	{
		Intent intent = new Intent(context, MultiselectGalleryActivity.class);
		maxSelected = maxSelected <= 0 ? -1 : maxSelected;
		intent.putExtra(EXTRA_MAX_SELECTED, maxSelected);
		intent.putExtra(EXTRA_ALLOW_CAMERA, true);
		ParcelUtils.putUriExtra(intent, EXTRA_URI_FOR_CAMERA, uriForCamera);
		return intent;
	}

	/**
	 * The album screen's selection replaces this one. It is sent on only when that screen asked to
	 * send (load button, picker or camera there); after back it is only kept. The camera flag from
	 * that screen goes on with the send.
	 */
	private void onSelectionResult(Intent data)
	{
		if (data != null)
		{
			final Set<Uri> chosenImages = ParcelUtils.getUriSetExtra(data, RESULT_SELECTED_IMAGES);
			if (chosenImages != null)
			{
				this.selectedImages = chosenImages;
			}
			if (data.getBooleanExtra(RESULT_IS_NEED_TO_SEND, false))
			{
				requestSend(data.getBooleanExtra(RESULT_IS_FROM_CAMERA, false));
			}
		}
		else
		{
			ErrorReporter.report(new NullPointerException("Из альбома не пришёл интент!"));
		}
	}

	/**
	 * With a limit of 1 the picked image replaces the selection; otherwise it is added. The set is
	 * sent even when the picker returned no uri.
	 */
	private void onImageIntent(Intent data)
	{
		if (data != null)
		{
			final Uri uri = data.getData();
			if (uri != null)
			{
				if (maxSelected == 1)
				{
					selectedImages.clear();
				}
				selectedImages.add(uri);
			}
			requestSend(false);
		}
		else
		{
			ErrorReporter.report(new NullPointerException("Из других фото не пришёл интент!"));
		}
	}

	/**
	 * The camera result becomes the only selected image and is sent marked as from the camera.
	 */
	private void onCameraResult(Intent data)
	{
		selectedImages.clear();
		selectedImages.add(getCameraUri());
		requestSend(true);
	}

	/**
	 * Denial closes the screen without setting a result; a grant fills the album grid.
	 */
	private void onStoragePermission(boolean isGranted)
	{
		if (!isGranted)
		{
			showToast(getBaseContext(), getString(R.string.multiselectgallery_gallery_permissions_denied));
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
		final Intent intent = getIntent();
		// Without an intent the method stops before the layout, dialog and interactor are set up.
		if (intent == null)
		{
			ErrorReporter.report(new IllegalArgumentException("Интент пришёл null. Возможно это автотесты гугла."));
			return;
		}
		maxSelected = intent.getIntExtra(EXTRA_MAX_SELECTED, -1);
		allowCamera = intent.getBooleanExtra(EXTRA_ALLOW_CAMERA, false);
		setContentView(R.layout.multiselectgallery_activity_gallery);

		progressDialog = new DialogController(getDialogState("multi_select_gallery_dialog"),
			getDialogManager(),
			new ProgressDialogFactory(this, R.string.multiselectgallery_gallery_obozdi_chutok));

		restoreSelection(savedInstanceState);

		galleryView = new GalleryView(this);

		interactor = new Interactor(TaskExecutor.getDefault(), getInteractorLifecycle());
		// SelectionChangedEvent results go to onSelectionChanged and failures to
		// onInteractionError. The interactor is tied to the interactor lifecycle given in its
		// constructor.
		interactor.register(SelectionChangedEvent.class)
			.onSuccess(this::onSelectionChanged)
			.onError(this::onInteractionError)
			.bind();

		// LoadAlbumsAction runs only on a fresh start, not after recreation.
		if (savedInstanceState == null)
		{
			interactor.execute(new LoadAlbumsAction(galleryView));
		}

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

		recyclerView.setLayoutManager(new GridLayoutManager(getBaseContext(), calculateColumns()));
		selectionAdapter = new ItemList();
		recyclerView.setAdapter(new RecyclerAdapter(selectionAdapter));
		// Each album tile taps through to openAlbum.
		albumPicker = new AlbumListAdapter(this::openAlbum);
		loadButton.setOnClickListener(this::onLoadClick);

		// The presenter gets the same router whose picker and camera listeners were set in the
		// constructor.
		new ImageLoadPresenter(getViewFinder(), resultLauncher, getCameraUri());
	}

	private void onSelectionChanged(SelectionChangedEvent event,
									SelectionChangedEvent.Result result)
	{
		// A null result is handled as the empty result, and its selection replaces the current one
		// before the screen finishes.
		if (result == null)
		{
			result = SelectionChangedEvent.Result.empty();
		}
		selectedImages = result.selectedImages;
		progressDialog.dismiss();
		finishWithResult(result.fromCamera);
	}

	private void onInteractionError(SelectionChangedEvent event, TaskError error)
	{
		// On failure, Google Photos uris are dropped and the rest are still returned, marked as
		// not from the camera.
		removeGooglePhotos();
		progressDialog.dismiss();
		finishWithResult(false);
	}

	/**
	 * The button is enabled only when the selection is non-empty, as set by updateSelectionView.
	 */
	private void onLoadClick(View view)
	{
		requestSend(false);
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
		// The Up button behaves exactly like back.
		if (item.getItemId() != android.R.id.home)
		{
			return super.onOptionsItemSelected(item);
		}
		onBackPressed();
		return true;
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
	 * The grid is rebuilt on each call from the cached album list, and the bottom bar is refreshed
	 * so it shows any selection returned from an album.
	 */
	private void loadImages()
	{
		selectionAdapter.clear();

		if (albums == null)
		{
			albums = GalleryProvider.getAlbums(getBaseContext());
		}

		selectionAdapter.addAll(albums, albumPicker);
		selectionAdapter.notifyDataChanged();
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

	private void openAlbum(AlbumItem album)
	{
		// The current selection and limit go along so the album screen starts from them. The
		// camera variant is used only when this screen allows the camera.
		Intent subActivityIntent =
			allowCamera ? AlbumActivity.createIntentWithCamera(getBaseContext(), album, selectedImages, maxSelected, getCameraUri()) :
			AlbumActivity.createIntent(getBaseContext(), album, selectedImages, maxSelected);
		resultLauncher.launchAlbum(subActivityIntent);
	}

	private int calculateColumns()
	{
		int screenWidth = DisplayUtils.getScreenSize(this).x;
		// Example: a 1080 px screen at 3x density has 480 px tiles (160 dp), giving 2 columns.
		// Narrower screens also get 2.
		int imageWidth = DimenUtils.dpToPx(160);
		int value = screenWidth / imageWidth;
		return Math.max(2, value);
	}

	/**
	 * Обработчик выбора.
	 */
	private void requestSend(boolean fromCamera)
	{
		// The dialog stays up until onSelectionChanged or onInteractionError dismisses it.
		progressDialog.show();
		interactor.execute(new SelectionChangedEvent(selectedImages, galleryView, fromCamera));
	}

	/**
	 * Убирает из выбранных изображения из Google Photos.
	 */
	private void removeGooglePhotos()
	{
		// Removal goes through the iterator so elements can be dropped during the loop without a
		// ConcurrentModificationException.
		for (Iterator<Uri> iterator = selectedImages.iterator(); iterator.hasNext(); )
		{
			if (iterator.next().toString().startsWith(getString(R.string.multiselectgallery_google_photo_prefix)))
			{
				iterator.remove();
			}
		}
	}

	/**
	 * @throws IllegalArgumentException да, если не передали uri. хотя как?
	 */
	@Nullable
	private Uri getCameraUri()
	{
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

	private void finishWithResult(boolean gotPictureFromCamera)
	{
		// Unlike AlbumActivity's result, this one carries no "send" flag, only the selection and
		// the camera flag, written through a Bundle.
		Bundle bundle = new Bundle();
		ParcelUtils.putUriSet(bundle, RESULT_SELECTED_IMAGES, selectedImages);
		bundle.putBoolean(RESULT_IS_FROM_CAMERA, gotPictureFromCamera);
		Intent result = new Intent();
		result.putExtras(bundle);
		setResult(RESULT_OK, result);
		finish();
	}

	/**
	 * Тост с белым цветом текста.
	 */
	static void showToast(Context context, String message)
	{
		// Package-private and static, so AlbumActivity in the same package calls it too. The
		// message text of the default toast view is colored white before showing.
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		final View view = toast.getView();
		final TextView textView = view.findViewById(android.R.id.message);
		textView.setTextColor(Color.WHITE);
		toast.show();
	}

}
