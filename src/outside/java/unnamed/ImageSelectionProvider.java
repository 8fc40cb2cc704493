/*
 * Supplies one of three objects from a PhotoCaptureState, chosen by index: 0 gives the output
 * photo, 1 the intent launcher, and any other index a fully wired NpsSurveyManager preview.
 * Dependencies are fetched from the host activity on first use and cached in the owner's fields,
 * so repeated lookups within a call and across calls return the same instances. The preview path
 * builds the gallery router and fills the preview object. It also sets a default activity result,
 * evicts the photo from the image pipeline cache and connects the image controller's dialog
 * listeners, and only then caches the preview.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norlavia.android.multiselectgallery.ui.FitImageSizeDraweeView;

public final class ImageSelectionProvider implements Provider2 {

    public final int index;
    public final PhotoCaptureState owner;

    public ImageSelectionProvider(PhotoCaptureState owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        int index = this.index;
        PhotoCaptureState owner = this.owner;
        switch (index) {
            case 0:
                return owner.getOutputUri();
            case 1: {
                // The launcher is taken from the host activity once and kept in
                // owner.cachedTarget; later calls, including the preview path, reuse it.
                IntentLauncher2 imageCapture = (IntentLauncher2) owner.cachedTarget;
                if (imageCapture == null) {
                    imageCapture = ((HostActivity) owner.getHostActivity()).getIntentLauncher();
                    owner.cachedTarget = imageCapture;
                }
                return imageCapture;
            }
            default: {
                ParentFragment activity = (ParentFragment) owner.activity;
                NpsSurveyManager preview = (NpsSurveyManager) owner.cachedPreview;
                // The preview is built only while owner.cachedPreview is empty, and it is stored
                // only at the end, so if any step throws, the next call starts over.
                if (preview == null) {
                    MessageSender messageSender = ((HostActivity) owner.getHostActivity()).getMessageSender();
                    PhotoResult photoResult = owner.getOutputUri();

                    // CropPreviewState is built over the PreferenceStore, which is itself cached
                    // in owner.cachedCallback on first lookup.
                    CropPreviewState previewState = (CropPreviewState) owner.cachedSource;
                    if (previewState == null) {
                        Object previewProperties = CropPreviewState.PROPERTIES;
                        PreferenceStore store = (PreferenceStore) owner.cachedCallback;
                        if (store == null) {
                            store = ((HostActivity) owner.getHostActivity()).getCache();
                            owner.cachedCallback = store;
                        }
                        previewState = new CropPreviewState(store);
                        owner.cachedSource = previewState;
                    }

                    ImageController imageController = owner.getImageController();

                    IntentLauncher2 launcher = (IntentLauncher2) owner.cachedTarget;
                    if (launcher == null) {
                        launcher = ((HostActivity) owner.getHostActivity()).getIntentLauncher();
                        owner.cachedTarget = launcher;
                    }

                    FitImageSizeDraweeView draweeView = (FitImageSizeDraweeView) owner.fitImageView;
                    if (draweeView == null) {
                        Context context = (Context) owner.context;
                        if (context == null) {
                            context = (HostActivity) owner.getHostActivity();
                            owner.context = context;
                        }
                        draweeView = new FitImageSizeDraweeView(context);
                        owner.fitImageView = draweeView;
                    }

                    AppConfigurator imageViewStyler = (AppConfigurator) owner.cachedView;
                    if (imageViewStyler == null) {
                        imageViewStyler = new AppConfigurator(22);
                        owner.cachedView = imageViewStyler;
                    }

                    PhotoResult galleryPhoto = owner.getOutputUri();
                    PendingResult componentHolder = (PendingResult) owner.componentHolder;
                    AppConfig viewConfigurator = (AppConfig) owner.cachedActivity;

                    // owner.cachedSource was filled above, so this returns the same
                    // CropPreviewState; the launcher and styler lookups below likewise reuse
                    // cachedTarget and cachedView.
                    CropPreviewState galleryPreviewState = (CropPreviewState) owner.cachedSource;
                    if (galleryPreviewState == null) {
                        Object galleryProperties = CropPreviewState.PROPERTIES;
                        PreferenceStore store = (PreferenceStore) owner.cachedCallback;
                        if (store == null) {
                            store = ((HostActivity) owner.getHostActivity()).getCache();
                            owner.cachedCallback = store;
                        }
                        galleryPreviewState = new CropPreviewState(store);
                        owner.cachedSource = galleryPreviewState;
                    }

                    GallerySettings gallerySettings = ((HostActivity) owner.getHostActivity()).getGallerySettings();
                    ImageController galleryController = owner.getImageController();
                    Object defaultBinding = LauncherBinding.DEFAULT;

                    IntentLauncher2 bindingLauncher = (IntentLauncher2) owner.cachedTarget;
                    if (bindingLauncher == null) {
                        bindingLauncher = ((HostActivity) owner.getHostActivity()).getIntentLauncher();
                        owner.cachedTarget = bindingLauncher;
                    }

                    AppConfigurator bindingStyler = (AppConfigurator) owner.cachedView;
                    if (bindingStyler == null) {
                        bindingStyler = new AppConfigurator(22);
                        owner.cachedView = bindingStyler;
                    }

                    // The binding pairs the launcher with the styler and is handed to the first
                    // GalleryAction.
                    LauncherBinding binding = new LauncherBinding();
                    binding.launcher = bindingLauncher;
                    binding.configurator = bindingStyler;

                    PreferenceStore flagStore = (PreferenceStore) owner.cachedCallback;
                    if (flagStore == null) {
                        flagStore = ((HostActivity) owner.getHostActivity()).getCache();
                        owner.cachedCallback = flagStore;
                    }
                    // StoredFlags wraps the cached PreferenceStore. It goes both into the first
                    // GalleryAction and into createGallery as a separate argument.
                    StoredFlags storedFlags = new StoredFlags(flagStore);

                    BaseActivity hostActivity = owner.getHostActivity();
                    ResultChannel resultChannel = (ResultChannel) owner.resultChannel;

                    // The dialog comes from the host's required argument
                    // multiselect_gallery_dialog. One GalleryAction gets the stored flags and
                    // launcher binding; the other gets the image controller, component holder and
                    // result channel.
                    ResultRouter router = Routines.createGallery(
                            activity,
                            hostActivity.requireArgument("multiselect_gallery_dialog"),
                            gallerySettings,
                            new PairLambda(galleryPhoto, 12, galleryPreviewState),
                            new SearchState(),
                            new GalleryAction(viewConfigurator, storedFlags, galleryPhoto, galleryPreviewState, binding),
                            new GalleryAction(viewConfigurator, galleryController, galleryPhoto, componentHolder, resultChannel),
                            true,
                            false,
                            false,
                            storedFlags,
                            viewConfigurator,
                            null,
                            true);

                    AppConfig postActivity = (AppConfig) owner.cachedActivity;

                    preview = new NpsSurveyManager();
                    preview.messageSender = messageSender;
                    preview.photo = photoResult;
                    preview.previewState = previewState;
                    preview.launcher = launcher;
                    preview.draweeView = draweeView;
                    preview.router = router;
                    preview.config = postActivity;

                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("result_photo", photoResult);
                    // Result code 0 is Activity.RESULT_CANCELED, so until a later setResult
                    // replaces it, the caller gets a cancel that still carries the photo under
                    // result_photo.
                    activity.setResult(0, resultIntent);
                    // -16777216 is 0xFF000000, opaque black.
                    activity.getWindow().getDecorView().setBackgroundColor(-16777216);

                    PipelineFactory factory = PipelineFactory.instance;
                    // Throws with this message if the image pipeline factory has not been
                    // initialized before the preview is first built.
                    Checks.checkNotNull(factory, "ImagePipelineFactory was not initialized!");
                    Pipeline pipeline = factory.getPipeline();

                    Uri photoUri = photoResult.uri;
                    // Evicting any cached image for this URI makes the next load read the file
                    // again instead of reusing an earlier bitmap.
                    pipeline.evictFromCache(photoUri);

                    router.subscribe(new CacheListenerImpl(preview, 0));
                    // Without an asynchronous draw, one image is shown directly: the saved crop
                    // URI when previewEnabled is true and a URI is saved, else the original photo.
                    // For example, previewEnabled true with no saved previewUri shows photoUri,
                    // and previewEnabled false shows photoUri whatever is saved.
                    if (!router.beginAsyncDraw()) {
                        PropertyDelegate previewUriDelegate = previewState.previewUri;
                        PropertyReference[] properties = CropPreviewState.PROPERTIES;
                        Uri savedUri = (Uri) previewUriDelegate.getValue(previewState, properties[0]);
                        Uri croppedUri = savedUri == null ? photoUri : savedUri;
                        boolean previewEnabled = ((Boolean) previewState.previewEnabled.getValue(previewState, properties[1])).booleanValue();
                        router.showImages(draweeView, new String[]{(previewEnabled ? croppedUri : photoUri).toString()}, 0);
                    }

                    DismissListener dismissListener = new DismissListener(preview);
                    // The image controller's dialog is cast to FileCache. Its primary listener and
                    // the callback registered under 2 each wrap a DismissListener for this
                    // preview, and errors go to an ErrorForwarder.
                    FileCache listener = (FileCache) imageController.dialog;
                    listener.primaryListener = new PairLambda(imageController, 17, dismissListener);

                    ErrorCallbackHolder errorHolder = new ErrorCallbackHolder(16);
                    listener.errorListener = new ErrorForwarder(1, errorHolder);

                    DismissListener cropDismissListener = new DismissListener(preview);
                    listener.register(2, new CropResultCallback(imageController, cropDismissListener));

                    // A third DismissListener for the same preview becomes the controller's own
                    // callback.
                    imageController.callback = new DismissListener(preview);

                    owner.cachedPreview = preview;
                }

                return preview;
            }
        }
    }
}
