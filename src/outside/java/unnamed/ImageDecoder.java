/*
 * Gathers several unrelated roles in one class: what target, source and delegate hold depends on
 * the constructor used, and each method casts them to its own role's types. Bitmaps flow from
 * decode or decodeJpeg through createDecodeOptions, which reads bounds first, into decodeBitmap,
 * which borrows a pooled temp buffer and usually a pooled bitmap. A failed decode in a config
 * other than ARGB_8888 is retried once in ARGB_8888. The dialog role keeps one current dialog,
 * registered with a LifecycleCleaner while open. Other roles move photo files, pick gallery items,
 * classify preference keys and build backend requests.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.net.Uri;
import android.os.BaseBundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.facebook.common.file.FileUtils;
import com.facebook.imagepipeline.platform.PreverificationHelper;
import com.norlavia.android.camera.ui.CameraActivity;

import drom.inject.android.ArchyInjectDialogFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ru.mibevia.numbers.profile.personalization.color.picker.ui.colors.ColorVariantView;

public final class ImageDecoder implements ViewProvider, ImageDecoder2, StrategyProvider, ClickBinder, ResultListener,
        AlbumAdapter, QueryResult {
    /**
     * Bytes FF D9 in that order; decodeJpeg appends them through FallbackInputStream when the last
     * two bytes within the given length are not these.
     */
    public static final byte[] JPEG_EOI = {(byte) 0xFF, (byte) 0xD9};
    /**
     * Their meaning depends on the constructor. A method called on an instance set up for another
     * role casts these to the wrong types and fails with ClassCastException.
     */
    public Object target;
    public Object source;
    public Object delegate;

    /**
     * Installs the toolbar as the action bar only when the delegate's host is an Activity; the
     * toolbar controller is read into delegate afterwards in either case.
     */
    public ImageDecoder(Toolbar toolbar, ActivityContext activityContext) {
        this.target = toolbar;
        this.source = activityContext;
        AppLocaleContext appLocaleContext = (AppLocaleContext) activityContext.getDelegate();
        if (appLocaleContext.host instanceof Activity) {
            appLocaleContext.ensureDecor();
            MiscUtils miscUtils = appLocaleContext.actionBar;
            if (miscUtils instanceof HostViewHolder) {
                ErrorLogger.fail("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
                throw null;
            }
            // The cached menu inflater is dropped and the old bar disposed before the new one is
            // set, so neither outlives the bar it belonged to.
            appLocaleContext.menuInflater = null;
            if (miscUtils != null) {
                miscUtils.dispose();
            }
            appLocaleContext.actionBar = null;
            if (toolbar != null) {
                ToolbarDecor toolbarDecor = new ToolbarDecor(toolbar, appLocaleContext.getTitle(), appLocaleContext.windowCallback);
                appLocaleContext.actionBar = toolbarDecor;
                // Menu events from the window callback now reach the new bar; with a null toolbar
                // the hook is cleared instead, so no stale bar receives them.
                appLocaleContext.windowCallback.actionBarCallback = toolbarDecor.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                appLocaleContext.windowCallback.actionBarCallback = null;
            }
            appLocaleContext.invalidateMenu();
        }
        this.delegate = activityContext.getToolbarController();
    }

    @Override
    public AppStartup provideCallbacks() {
        Callbacks callbacks = (Callbacks) this.delegate;
        // Created on the first call and cached in delegate, so later calls return the same
        // instance.
        if (callbacks != null) {
            return callbacks;
        }
        Callbacks createdCallbacks = new Callbacks(27);
        this.delegate = createdCallbacks;
        return createdCallbacks;
    }

    @Override
    public View getView() {
        // This role supplies callbacks only and builds no view.
        return null;
    }

    /**
     * Two-phase setup: a bounds-only decode fills outWidth, outHeight and outConfig without
     * allocating pixels, then the same options object is switched to a real decode. Returns null
     * when the header cannot be read, which BitmapFactory signals with -1 dimensions.
     */
    public static BitmapFactory.Options createDecodeOptions(EncodedImage encodedImage, Bitmap.Config config) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = encodedImage.sampleSize;
        options.inJustDecodeBounds = true;
        options.inDither = true;
        // A HARDWARE preference is held back until after the bounds pass, which therefore runs
        // with the default config; any other config is set up front.
        boolean hardware = config == Bitmap.Config.HARDWARE;
        if (!hardware) {
            options.inPreferredConfig = config;
        }
        // Mutable so the decode can reuse a pooled bitmap through inBitmap; decodeBitmap turns
        // this off again for hardware configs.
        options.inMutable = true;
        BitmapFactory.decodeStream(encodedImage.getInputStream(), null, options);
        if (options.outWidth == -1 || options.outHeight == -1) {
            ErrorLogger.reportFailure();
            return null;
        }
        if (hardware) {
            options.inPreferredConfig = config;
        }
        // Must be reset, otherwise the later decode would again return only bounds and no bitmap.
        options.inJustDecodeBounds = false;
        return options;
    }

    /**
     * Moves the temp file in source to the content file the view model derives from the name in
     * target, then stamps its modification time. Any failure, checked or not, propagates unchanged
     * through sneakyThrow.
     */
    public CropResult commitTempFile() {
        try {
            CameraViewModel cameraViewModel = (CameraViewModel) this.delegate;
            LocatorEntryKt clock = (LocatorEntryKt) cameraViewModel.clock;
            clock.getClass();
            // Read before the rename, so the stamp is the time the commit began rather than when
            // the move finished.
            long currentTimeMillis = System.currentTimeMillis();
            File file = cameraViewModel.getContentFile((String) this.target);
            try {
                FileMover.rename((File) this.source, file);
            } catch (FileUtils.RenameException e) {
                e.getCause();
                ((LocatorEntryKt) cameraViewModel.errorLogger).getClass();
                throw e;
            }
            // The stamp is skipped if the file does not exist, but the CropResult is built either
            // way.
            if (file.exists()) {
                file.setLastModified(currentTimeMillis);
            }
            return new CropResult(file);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Undoes expandLayout: the rule it set on the scroll view is removed (anchor 0 removes, -1
     * sets), and the container wraps its content (height -2) instead of keeping the computed
     * height.
     */
    public void collapseLayout() {
        NestedScrollView nestedScrollView = (NestedScrollView) this.source;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nestedScrollView.getLayoutParams();
        layoutParams.addRule(12, 0);
        nestedScrollView.setLayoutParams(layoutParams);
        RelativeLayout relativeLayout = (RelativeLayout) this.target;
        ViewGroup.LayoutParams relativeLayoutParams = relativeLayout.getLayoutParams();
        relativeLayoutParams.height = -2;
        relativeLayout.setLayoutParams(relativeLayoutParams);
    }

    /**
     * Expects options from createDecodeOptions, so outWidth, outHeight and outConfig already hold
     * the bounds. The result pairs the bitmap with bitmapPool, or with the PlateActionHelper
     * singleton for the fallback decode.
     */
    public CameraConfiguration decodeBitmap(InputStream inputStream, BitmapFactory.Options options, ColorSpace colorSpace) {
        MapperFactory handler = CameraConfiguration.DEFAULT_HANDLER;
        ComponentHolder bufferPool = (ComponentHolder) this.delegate;
        ImageConfig bitmapPool = (ImageConfig) this.target;
        int width = options.outWidth;
        int height = options.outHeight;
        Bitmap bitmap = null;
        // Hardware bitmaps are immutable, so no pooled bitmap is taken and inBitmap stays null.
        if (((PreverificationHelper) this.source).shouldUseHardwareBitmapConfig(options.inPreferredConfig)) {
            options.inMutable = false;
        } else {
            Bitmap.Config config = options.outConfig;
            if (config == null) {
                config = Bitmap.Config.ARGB_8888;
            }
            // Asks the pool for a bitmap big enough for width and height in the bounds pass's
            // config, or in ARGB_8888 when none was reported. A null answer aborts with a null
            // result.
            bitmap = (Bitmap) bitmapPool.get(BitmapUtil.getSizeInBytes(width, height, config));
            if (bitmap == null) {
                Callbacks.reportNull("BitmapPool.get returned null");
                return null;
            }
        }
        options.inBitmap = bitmap;
        if (colorSpace == null) {
            colorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
        }
        options.inPreferredColorSpace = colorSpace;
        // The temp storage comes from the pool when one is free, else a fresh 16384-byte buffer is
        // used. The finally block hands it to the pool either way.
        ByteBuffer byteBuffer = (ByteBuffer) bufferPool.acquire();
        if (byteBuffer == null) {
            int defaultSize = DecodeBuffers.DEFAULT_SIZE;
            byteBuffer = ByteBuffer.allocate(16384);
        }
        Bitmap decoded;
        try {
            options.inTempStorage = byteBuffer.array();
            decoded = BitmapFactory.decodeStream(inputStream, null, options);
        } catch (IllegalArgumentException e) {
            if (bitmap != null) {
                bitmapPool.release(bitmap);
            }
            try {
                inputStream.reset();
                Bitmap fallback = BitmapFactory.decodeStream(inputStream);
                if (fallback != null) {
                    if (PlateActionHelper.instance == null) {
                        PlateActionHelper.instance = new PlateActionHelper(11);
                    }
                    return CameraConfiguration.of(fallback, PlateActionHelper.instance, handler);
                }
                throw e;
            } catch (IOException resetFailure) {
                throw e;
            }
        } catch (RuntimeException e) {
            if (bitmap != null) {
                bitmapPool.release(bitmap);
            }
            throw e;
        } finally {
            bufferPool.release(byteBuffer);
        }
        // Succeeds only when no pooled bitmap was used or the decoder wrote into it. A different
        // bitmap means inBitmap was ignored: the pooled one is released, the stray result
        // recycled, and IllegalStateException thrown.
        if (bitmap == null || bitmap == decoded) {
            return CameraConfiguration.of(decoded, bitmapPool, handler);
        }
        bitmapPool.release(bitmap);
        if (decoded != null) {
            decoded.recycle();
        }
        throw new IllegalStateException();
    }

    /**
     * Dismisses the current dialog, if any, and removes it from the cleaner's set of dialogs.
     * current is cleared either way, so repeated calls do nothing more.
     */
    public void dismissDialog() {
        TypedDelegate dialogState = (TypedDelegate) this.delegate;
        Dialogs current = dialogState.current;
        if (current != null) {
            Dialog dialog = current.dialog;
            dialog.dismiss();
            ((HashSet) ((LifecycleCleaner) this.target).dialogs).remove(dialog);
        }
        dialogState.current = null;
    }

    /**
     * Opposite of collapseLayout: the scroll view gets its rule back (anchor -1) and the container
     * a fixed height instead of wrap-content. With a 2000 px screen and a 168 px theme dimension
     * the height becomes 1832 px.
     */
    public void expandLayout() {
        NestedScrollView nestedScrollView = (NestedScrollView) this.source;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nestedScrollView.getLayoutParams();
        layoutParams.addRule(12, -1);
        nestedScrollView.setLayoutParams(layoutParams);
        RelativeLayout relativeLayout = (RelativeLayout) this.target;
        ViewGroup.LayoutParams relativeLayoutParams = relativeLayout.getLayoutParams();
        PlateStorageHolder holder = (PlateStorageHolder) this.delegate;
        int screenHeight = holder.getScreenSize().y;
        // Screen height minus the dimension resolved from the theme attribute
        TypedValue value = new TypedValue();
        ((Window) holder.window).getContext().getTheme().resolveAttribute(2130903045, value, true);
        relativeLayoutParams.height = screenHeight
                - TypedValue.complexToDimensionPixelSize(value.data, ((Resources) holder.resources).getDisplayMetrics());
        relativeLayout.setLayoutParams(relativeLayoutParams);
    }

    /**
     * Looks up uri among the saved images by string form and returns every saved URI as a string
     * together with the match's index. For saved [a, b, c] and uri b the result is ([a, b, c], 1).
     * The loop does not stop at a match, so with duplicates the last index wins. Null means the
     * list is missing or does not contain uri.
     */
    public PlateData findUriSelection(Uri uri) {
        // delegate must be an ImageDecoder whose own delegate is the saved-images preference, as
        // the gallery constructor sets up.
        List savedImages = ((ImageDecoder) this.delegate).loadSavedImages();
        if (savedImages != null) {
            String[] uris = new String[savedImages.size()];
            String selected = uri.toString();
            Integer num = null;
            for (int i = 0; i < savedImages.size(); i++) {
                String current = ((Uri) savedImages.get(i)).toString();
                uris[i] = current;
                if (current.equals(selected)) {
                    num = Integer.valueOf(i);
                }
            }
            if (num != null) {
                return new PlateData(uris, num);
            }
        }
        return null;
    }

    /**
     * Maps a list position to a photo. If the saved URI at i equals an edited entry's editedUri,
     * that becomes the photo's edited URI and the entry's original URI is used both for the photo
     * and for the title lookup. Only the first matching entry counts, and an unknown photo gets an
     * empty title. An out-of-range i throws from ArrayList.get.
     */
    @Override
    public GalleryPhoto getItem(int i) {
        BooleanPreference savedImages = (BooleanPreference) this.delegate;
        Uri uri = (Uri) ((ArrayList) savedImages.read(savedImages.key)).get(i);
        BooleanPreference editedImages = (BooleanPreference) ((ServiceAdapter) this.target).editedImages;
        Iterator it = ((List) editedImages.read(editedImages.key)).iterator();
        Uri editedUri = null;
        EditedImage editedImage = null;
        while (it.hasNext()) {
            EditedImage candidate = (EditedImage) it.next();
            if (uri.equals(candidate.editedUri)) {
                editedImage = candidate;
                break;
            }
        }
        if (editedImage != null) {
            editedUri = editedImage.editedUri;
            uri = editedImage.originalUri;
        }
        PickedPhoto photo = ((MultiTypeDelegate) this.source).findPhoto(uri);
        String title = photo != null ? photo.title : "";
        return new GalleryPhoto(uri, editedUri, title);
    }

    @Override
    public void setClickListener(ClickListener listener) {
        ((FileCache) this.delegate).clickHandler = new ListenerWrapper(13, listener);
    }

    @Override
    public void onItemSelected(GalleryPhoto photo) {
        PhotoRepository repository = (PhotoRepository) this.target;
        // Clearing before adding makes the selection single-choice, and the resulting set is then
        // passed to the state store.
        repository.getSelectedUris().clear();
        repository.getSelectedUris().add(photo.uri);
        ((MultiTypeDelegate) this.source).select(new PickedPhoto(photo.uri, photo.title));
        ((StateStore) this.delegate).update(repository.getSelectedUris(), 2);
    }

    @Override
    public CameraConfiguration decode(EncodedImage encodedImage, Bitmap.Config config) {
        BitmapFactory.Options options = createDecodeOptions(encodedImage, config);
        boolean canRetry = config != Bitmap.Config.ARGB_8888;
        try {
            InputStream stream = encodedImage.getInputStream();
            stream.getClass();
            return decodeBitmap(stream, options, null);
        } catch (RuntimeException e) {
            if (canRetry) {
                return decode(encodedImage, Bitmap.Config.ARGB_8888);
            }
            throw e;
        }
    }

    /**
     * Enables the home button and refreshes the controller, reading it from the activity context
     * for each call.
     */
    public void refreshToolbar() {
        ActivityContext activityContext = (ActivityContext) this.source;
        activityContext.getToolbarController().setHomeEnabled(true);
        activityContext.getToolbarController().refresh();
    }

    /**
     * May return null; findUriSelection treats that as no saved images.
     */
    public List loadSavedImages() {
        BooleanPreference savedImages = (BooleanPreference) this.delegate;
        return (List) savedImages.read(savedImages.key);
    }

    @Override
    public List getResults() {
        PropertyListener listener = (PropertyListener) this.target;
        Iterable keys = (Set) this.delegate;
        int size = ListUtils.collectionSizeOrDefault(keys, 10);
        ArrayList arrayList = new ArrayList<>(size);
        for (String key : (Iterable<String>) keys) {
            LambdaTask task = new LambdaTask(this, 21, key);
            SynchronizedLazy lazy = new SynchronizedLazy(task);
            KeyState state;
            if (listener.shouldClear(key)) {
                ToolbarPresenter presenter = (ToolbarPresenter) this.source;
                presenter.getClass();
                presenter.getPreferences().edit().remove(key).apply();
                state = new ClearedKeyState(key);
            } else if (listener.isActive(key)) {
                state = new ActiveKeyState(key);
            } else if (((Number) lazy.getValue()).longValue() == 0L) {
                state = new EmptyKeyState(key);
            } else {
                ((Number) lazy.getValue()).longValue();
                state = new StoredKeyState(key);
            }
            arrayList.add(state);
        }
        return arrayList;
    }

    @Override
    public void setResultRouter(ResultRouter router) {
        ((FileCache) this.delegate).resultHandler = new ListenerWrapper(14, router);
    }

    @Override
    public Set getKeys() {
        return (Set) this.delegate;
    }

    /**
     * Builder setter: a null name is reported and target keeps its previous value, so build still
     * reports backendName as missing if it was never set.
     */
    public void setBackendName(String str) {
        if (str != null) {
            this.target = str;
        } else {
            Callbacks.reportNull("Null backendName");
        }
    }

    @Override
    public void launchCamera(OutputPhotoUri outputUri) {
        FileCache fileCache = (FileCache) this.delegate;
        CameraSettings settings = (CameraSettings) this.source;
        Context context = (Context) this.target;
        settings.getClass();
        context.getClass();
        outputUri.getClass();
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("output_photo_file_uri", outputUri);
        fileCache.launch(intent);
    }

    /**
     * Replaces the current dialog. The old one is dismissed and unregistered, and the new one is
     * built with this as its controller, registered, shown and then bound to obtain a ClickBinder.
     * current is updated before any callback runs. The callback field receives the binder on every
     * show, while each pending callback receives it once before the set is emptied, so a pending
     * callback runs with one dialog only.
     */
    public void showDialog() {
        DialogHost source = (DialogHost) this.source;
        LifecycleCleaner target = (LifecycleCleaner) this.target;
        TypedDelegate dialogState = (TypedDelegate) this.delegate;
        Dialogs current = dialogState.current;
        if (current != null) {
            Dialog dialog = current.dialog;
            dialog.dismiss();
            ((HashSet) target.dialogs).remove(dialog);
        }
        BaseDialog newDialog = source.createDialog(this);
        ((HashSet) target.dialogs).add(newDialog);
        newDialog.show();
        ClickBinder binder = source.bind(newDialog, this);
        Dialogs dialogs = new Dialogs(binder, newDialog);
        LinkedHashSet pending = dialogState.pendingCallbacks;
        dialogState.current = dialogs;
        Callback callback = dialogState.callback;
        if (callback != null) {
            callback.accept(binder);
        }
        Iterator it = pending.iterator();
        while (it.hasNext()) {
            ((Callback) it.next()).accept(binder);
        }
        pending.clear();
    }

    @Override
    public CameraConfiguration decodeJpeg(EncodedImage encodedImage, Bitmap.Config config, int length, ColorSpace colorSpace) {
        CameraConfiguration bufferRef = encodedImage.byteBufferRef;
        ImageProcessor format = encodedImage.imageFormat;
        ImageProcessor jpeg = ImageFormats.JPEG;
        boolean complete;
        if (format == jpeg || format == ImageFormats.JPEG_VARIANT) {
            bufferRef.getClass();
            PooledByteBufferWrapper wrapper = (PooledByteBufferWrapper) bufferRef.get();
            if (length < 2 || wrapper.read(length - 2) != -1 || wrapper.read(length - 1) != -39) {
                complete = false;
            } else {
                complete = true;
            }
        } else {
            complete = true;
        }
        BitmapFactory.Options options = createDecodeOptions(encodedImage, config);
        InputStream stream = encodedImage.getInputStream();
        stream.getClass();
        // Data longer than length is cut off, so the decoder sees only the first length bytes.
        if (encodedImage.getSize() > length) {
            stream = new LimitedInputStream(stream, length);
        }
        // Append the JPEG end-of-image marker when the data lacks it
        if (!complete) {
            stream = new FallbackInputStream(stream, JPEG_EOI);
        }
        // As in decode, one retry in ARGB_8888 that reopens the image stream; this call's stream
        // is still closed by the finally block, and a close failure is only printed.
        boolean canRetry = config != Bitmap.Config.ARGB_8888;
        try {
            try {
                return decodeBitmap(stream, options, colorSpace);
            } catch (RuntimeException e) {
                if (canRetry) {
                    return decodeJpeg(encodedImage, Bitmap.Config.ARGB_8888, length, colorSpace);
                }
                throw e;
            }
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Created on the first call and cached in source. The error reporter in target must be
     * non-null, which getClass checks.
     */
    public PlateStorageHolder getPlateStorageHolder() {
        PlateStorageHolder existing = (PlateStorageHolder) this.source;
        if (existing != null) {
            return existing;
        }
        ErrorReporter reporter = (ErrorReporter) this.target;
        reporter.getClass();
        DispatchTask task = new DispatchTask(reporter, 5);
        PlateStorageHolder holder = new PlateStorageHolder(null, null, null, task);
        this.source = holder;
        return holder;
    }

    /**
     * Collects the names of missing required fields, so with both null the message ends in
     * backendName priority. The payload in source may be null. On failure, null is returned after
     * reporting.
     */
    public BackendRequest build() {
        String str = "";
        if (((String) this.target) == null) {
            str = " backendName";
        }
        if (((RequestPriority) this.delegate) == null) {
            str = str.concat(" priority");
        }
        if (!str.isEmpty()) {
            ErrorLogger.fail("Missing required properties:".concat(str));
            return null;
        }
        return new BackendRequest((String) this.target, (byte[]) this.source, (RequestPriority) this.delegate);
    }

    /**
     * At most one of the two views is visible. true shows the target view (0 is VISIBLE) and hides
     * the source view (8 is GONE). false hides the target and shows the source only when the
     * property in delegate is true.
     */
    public void updateVisibility(boolean showTarget) {
        PlateResultView source = (PlateResultView) this.source;
        View target = (View) ((ViewStateHolder) this.target).view;
        if (showTarget) {
            target.setVisibility(0);
            ((View) source.view).setVisibility(8);
            return;
        }
        if (((Boolean) ((PropertyReference) this.delegate).getValue()).booleanValue()) {
            ((View) source.view).setVisibility(0);
        } else {
            ((View) source.view).setVisibility(8);
        }
        target.setVisibility(8);
    }

    @Override
    public BaseDialog getDialog() {
        ParentFragment fragment = (ArchyInjectDialogFragment) this.target;
        MessageDialog dialog = (MessageDialog) this.source;
        if (dialog != null) {
            return dialog;
        }
        Context context = fragment.requireContext();
        BaseBundle arguments = fragment.arguments;
        String string = arguments != null ? arguments.getString("dialog_message") : null;
        if (string == null) {
            string = "";
        }
        DialogFactory factory = new DialogFactory(context, 0);
        ((AlertParams) factory.params).message = string;
        factory.setPositiveButton(2131821290, new DialogButtonListener());
        MessageDialog created = factory.create();
        this.source = created;
        return created;
    }

    /**
     * Copies the callback's encoded image into the file in source through a byte-counting stream,
     * then checks that the file on disk has that length. For example, 4096 bytes copied into a
     * 4000-byte file raises IncompleteWriteException. The output stream is closed even when
     * copying fails, and every throwable propagates unchanged through sneakyThrow.
     */
    public void writeStreamToFile(ResultCallback callback) throws FileNotFoundException, IncompleteWriteException {
        try {
            File file = (File) this.source;
            FileOutputStream fileOutputStream;
            try {
                // The plain file stream is wrapped by Sentry's file-I/O instrumentation before any
                // bytes are written.
                fileOutputStream = io.sentry.instrumentation.file.SentryFileOutputStream.Factory.create(new FileOutputStream(file), file);
            } catch (FileNotFoundException e) {
                ((LocatorEntryKt) ((CameraViewModel) this.delegate).errorLogger).getClass();
                throw e;
            }
            long written;
            try {
                CountingOutputStream countingStream = new CountingOutputStream(fileOutputStream);
                // Starting from zero makes count equal to the bytes copied in this call.
                countingStream.count = 0L;
                EncodedImage encodedImage = (EncodedImage) callback.encodedImage;
                TranscodeContext context = (TranscodeContext) callback.context;
                encodedImage.getClass();
                InputStream inputStream = encodedImage.getInputStream();
                // A missing input stream is an error rather than an empty file.
                if (inputStream == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                context.streams.copy(inputStream, countingStream);
                countingStream.flush();
                written = countingStream.count;
            } finally {
                fileOutputStream.close();
            }
            if (file.length() != written) {
                throw new IncompleteWriteException("File was not written completely. Expected: " + written + ", found: " + file.length());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores the three objects unchanged; the caller must pass the types that the intended role's
     * methods cast to.
     */
    public ImageDecoder(Object target, Object source, Object delegate) {
        this.target = target;
        this.source = source;
        this.delegate = delegate;
    }

    /**
     * Dialog-controller role for showDialog and dismissDialog, with an empty, insertion-ordered
     * set of pending callbacks; cleaner must be non-null.
     */
    public ImageDecoder(LifecycleCleaner cleaner, DialogHost host) {
        cleaner.getClass();
        this.target = cleaner;
        this.source = host;
        TypedDelegate dialogState = new TypedDelegate();
        dialogState.pendingCallbacks = new LinkedHashSet<>();
        this.delegate = dialogState;
    }

    /**
     * Two boolean preference flags, upload_grateful_shown and upload_grateful_checked, both false
     * by default.
     */
    public ImageDecoder(SharedPreferences sharedPreferences, StoreConfig config) {
        config.getClass();
        this.target = config;
        this.source = new BooleanPref(sharedPreferences, "upload_grateful_shown", Boolean.FALSE, 0);
        this.delegate = new BooleanPref(sharedPreferences, "upload_grateful_checked", Boolean.FALSE, 0);
    }

    /**
     * The arguments are stored out of order: runner goes to target, controllerHost to source and
     * decoder to delegate.
     */
    public ImageDecoder(HasController controllerHost, ImageDecoder decoder, SheetSettleRunner runner) {
        this.target = runner;
        this.source = controllerHost;
        this.delegate = decoder;
    }

    /**
     * Camera-launcher role: delegate is the configurator's file cache, which launchCamera and the
     * two listener setters use.
     */
    public ImageDecoder(Context context, CameraSettings settings, AppConfigurator configurator) {
        this.target = context;
        this.source = settings;
        this.delegate = configurator.getFileCache();
    }

    /**
     * Gallery role: the saved_images preference becomes delegate and is registered with the
     * registry; getItem and loadSavedImages read it.
     */
    public ImageDecoder(ServiceAdapter adapter, MultiTypeDelegate photos, StateRegistry registry) {
        BooleanPreference savedImages = new BooleanPreference("saved_images", (ArrayList) null, (StateRegistry) null, 6);
        this.delegate = savedImages;
        this.target = adapter;
        this.source = photos;
        registry.register(savedImages);
    }

    /**
     * All fields start null, so build reports backendName and priority as missing until they are
     * set.
     */
    public ImageDecoder() {}

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original exception, checked or not, is thrown
        // as is. The RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
