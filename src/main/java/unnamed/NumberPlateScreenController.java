package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.DocumentsContract;
import java.util.Iterator;
import java.util.Arrays;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ru.mibevia.numbers.R;
import ru.mibevia.numbers.data.core.PlateData;
import ru.mibevia.numbers.numberplate.NumberPlateView;

/**
 * Shares three untyped slots between several small features; each constructor decides what they
 * hold. Here: the shared-image cache (container the context, state the last-copy time, holder the
 * error handler), the detail screen's stack of plates, the activity its source line's copy action
 * belongs to (also the upload screen's plate role: the activity, its message sender and the callback
 * over the activity), and the photo actions over a viewer of the upload screen (the viewer, the
 * screen the actions are reported from and the analytics) (the other features are still outside
 * the build).
 */
public final class NumberPlateScreenController {
	public Object container;
	public Object state;
	public Object holder;

	public NumberPlateScreenController(Context context, ErrorHandler errorHandler) {
		container = context;
		holder = errorHandler;
		// The preferences file is named after this class's simple name, so renaming the class
		// changes which file is read.
		SharedPreferences oldPrefs = context.getSharedPreferences(NumberPlateScreenController.class.getSimpleName(),
				Context.MODE_PRIVATE);
		state = new BooleanPref(oldPrefs, "last_cache_time", 0L, 3);
	}

	/**
	 * The photo actions over a viewer of the upload screen: the viewer, the screen the actions are
	 * reported from and the analytics.
	 */
	public NumberPlateScreenController(ProfileSession viewer, ProfileSource source, AnalyticsDispatcher analytics) {
		this.container = viewer;
		this.state = source;
		this.holder = analytics;
	}

	/**
	 * Deletes only cache files whose names start with "temp_photo", the prefix copyToCache uses.
	 * Failed deletes are ignored.
	 */
	public void clearTempPhotos() {
		for (File file : ((Context) container).getCacheDir().listFiles()) {
			if (file.getName().startsWith("temp_photo")) {
				file.delete();
			}
		}
	}

	/**
	 * Copies gallery and document URIs into a compressed JPEG in the cache. Any other URI, or any
	 * failure, returns the input unchanged.
	 */
	public Uri copyToCache(Uri uri, Context2 targetSize) {
		Context context = (Context) this.container;
		String imageUrl = uri.toString();
		boolean isPhotoGalleryUri = imageUrl.startsWith(context.getString(R.string.external_storage_docs_url))
				|| imageUrl.startsWith(context.getString(R.string.external_storage_photos_url))
				|| DocumentsContract.isDocumentUri(context, uri);

		// copy uri source to app temp cache

		if (isPhotoGalleryUri) {
			// The "temp_photo" prefix lets clearTempPhotos find these files. createTempFile adds
			// its own unique part to the name.
			String outputFileName = String.format("%s%d", "temp_photo", System.currentTimeMillis());

			File outputFile = null;
			try {
				outputFile = File.createTempFile(outputFileName, ".jpg", context.getCacheDir());
			} catch (IOException e) {
				e.printStackTrace();
			}

			if (outputFile != null) {
				ByteArrayOutputStream baos = null;
				try (
						FileOutputStream fos = io.sentry.instrumentation.file.SentryFileOutputStream.Factory.create(new FileOutputStream(outputFile), outputFile)
				) {
					Object sharedState = ServiceHolder3.SHARED_STATE;
					ErrorHandler errorHandler = (ErrorHandler) holder;
					Objects.requireNonNull(errorHandler);
					ServiceHolder3 smallerImageFactory = new ServiceHolder3(context, new TimeSource(errorHandler, 1));
					DecodeResult decoded = smallerImageFactory.decode(
							new UriSupplier(smallerImageFactory, 9, uri),
							targetSize.width,
							targetSize.height,
							false,
							0,
							true
					);
					ImageMetadata metadata = (ImageMetadata) decoded.metadata;
					MetadataWriter metadataWriter = metadata != null ? new MetadataWriter(metadata, 1) : null;

					// Quality 75. Metadata is written only when the decode produced some.
					baos = BitmapCompressor.compress((Bitmap) decoded.bitmap, 75,
							ImageFormat.JPEG, metadataWriter);
					baos.writeTo(fos);

					((BooleanPref) state).set(System.currentTimeMillis());

					return Uri.fromFile(outputFile);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (baos != null) {
						try {
							baos.close();
						} catch (IOException e) {
						}
					}
				}
			}
		}

		return uri;
	}

	/**
	 * The colour picker of the car widget: container the variant views, state the saved look,
	 * holder the analytics. Binds an item view to a colour decoder. itemView, viewType and viewHolderFactory must not be
	 * null; recycledPool is not checked and is stored as container.
	 */
	public NumberPlateScreenController(View itemView, ImageDecoder recycledPool,
									   ReportRepository viewType, Analytics viewHolderFactory) {
		Objects.requireNonNull(itemView);
		Objects.requireNonNull(viewType);
		Objects.requireNonNull(viewHolderFactory);

		container = recycledPool;
		state = viewType;
		holder = viewHolderFactory;

		// Looks for the first ColorVariant whose primary and secondary codes both match. If none
		// matches, the decoder keeps its current variant.
		int primaryCode = viewType.getStartFrameColor();
		int secondaryCode = viewType.getEndFrameColor();
		Iterator variants = Arrays.asList(ColorVariant.VALUES).iterator();
		ColorVariant recycledVariant = null;
		while (variants.hasNext()) {
			ColorVariant candidate = (ColorVariant) variants.next();
			if (candidate.startColor == primaryCode && candidate.endColor == secondaryCode) {
				recycledVariant = candidate;
				break;
			}
		}

		if (recycledVariant != null) {
			((ImageDecoder) container).alignToVariant(recycledVariant);
		}

		((ImageDecoder) container).delegate = new LambdaDispatcher(5, this);
	}

	/**
	 * Views and the plate list are cleared together so they stay in step. The height returns to
	 * the collapsed 80dp.
	 */
	public void resetPlates() {
		FrameLayout numberPlateBackground = (FrameLayout) container;
		numberPlateBackground.removeAllViews();
		((ArrayList) state).clear();

		ViewGroup.LayoutParams params = numberPlateBackground.getLayoutParams();
		params.height = DimensionUtils.dpToPx(numberPlateBackground.getResources(), 80);
		numberPlateBackground.setLayoutParams(params);
	}

	/**
	 * Builds a 266x60dp plate centred horizontally. The caller must add it to the container.
	 */
	public NumberPlateView createPlateView() {
		FrameLayout numberPlateBackground = (FrameLayout) container;
		NumberPlateView numberPlateView = new NumberPlateView(numberPlateBackground.getContext());

		numberPlateView.setNumberPlateClickListener(new ViewActionDispatcher(10, this));

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				DimensionUtils.dpToPx(numberPlateBackground.getResources(), 266),
				DimensionUtils.dpToPx(numberPlateBackground.getResources(), 60));
		params.gravity = Gravity.CENTER_HORIZONTAL;
		numberPlateView.setLayoutParams(params);

		return numberPlateView;
	}

	public void showPlates(List<PlateData> numberPlates) {
		ArrayList<NumberPlateView> numberPlateViews = (ArrayList<NumberPlateView>) state;
		// Reset comes first because plates are added to both the layout and the list below.
		resetPlates();

		FrameLayout numberPlateBackground = (FrameLayout) container;
		numberPlateBackground.setVisibility(View.VISIBLE);
		// Iterates from last to first so index 0 is added last and drawn on top. Null entries are
		// skipped.
		for (int i = numberPlates.size() - 1; i >= 0; --i) {
			if (numberPlates.get(i) != null) {
				NumberPlateView numberPlateView = createPlateView();
				int elevation = DimensionUtils.dpToPx(numberPlateBackground.getResources(), 5);
				// Offsets are 0, 5dp, then 10dp for every plate from the third on. The index
				// counts skipped nulls.
				numberPlateView.setTranslationY(Math.min(i, 2) * elevation);
				numberPlateBackground.addView(numberPlateView);

				PlateData fields = numberPlates.get(i);
				PlateKey data = new PlateKey(
						fields.firstLetters(),
						fields.number(),
						fields.secondLetters(),
						fields.region());
				numberPlateView.setNumberPlateData(data);
				// Inserting at 0 keeps the list in input order, without the nulls.
				numberPlateViews.add(0, numberPlateView);
			}
		}

		// An empty input shows one empty plate. A non-empty input of only nulls shows none.
		if (numberPlates.isEmpty()) {
			NumberPlateView numberPlateView = createPlateView();
			numberPlateView.setNumberPlateData(null);
			numberPlateBackground.addView(numberPlateView);
			numberPlateViews.add(numberPlateView);
		}
	}

	/**
	 * Height is 80dp plus 64dp times a for each plate after the first. For example, 3 plates at a
	 * = 0.5 give 80 + 64 = 144dp.
	 */
	public void expandPlates(float a) {
		FrameLayout suggestions = (FrameLayout) container;
		ViewGroup.LayoutParams suggestionsLayoutParams = suggestions.getLayoutParams();
		int defaultHeight = DimensionUtils.dpToPx(suggestions.getResources(), 80);
		List numberPlateViews = (List) state;
		suggestionsLayoutParams.height = DimensionUtils.dpToPx(suggestions.getResources(), (numberPlateViews.size() - 1) * 64 * a) + defaultHeight;
		suggestions.setLayoutParams(suggestionsLayoutParams);

		// Plate 0 is never moved. Each other plate takes the larger of its stacked offset and
		// 64dp·i·a; for example, i = 2 at a = 0.5 gives max(10dp, 64dp) = 64dp.
		for (int i = numberPlateViews.size() - 1; i > 0; i--) {
			View numberPlateView = (View) numberPlateViews.get(i);
			int elevation = DimensionUtils.dpToPx(suggestions.getResources(), 5);
			int smaller = Math.min(i, 2) * elevation;
			int bigger = DimensionUtils.dpToPx(suggestions.getResources(), 64 * i * a);
			numberPlateView.setTranslationY(Math.max(smaller, bigger));
		}
	}

	public NumberPlateScreenController(FrameLayout plateContainer, Object factory) {
		holder = factory;
		container = plateContainer;
		plateContainer.setClickable(true);
		// The list must exist before resetPlates, which clears it.
		state = new ArrayList<NumberPlateView>();
		resetPlates();
	}

	public NumberPlateScreenController(HostActivity activity, Object launcher, ConsumerState callback) {
		Objects.requireNonNull(callback);
		container = activity;
		state = launcher;
		holder = callback;
	}
}
