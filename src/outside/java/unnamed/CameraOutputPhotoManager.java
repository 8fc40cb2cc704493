/*
 * Coordinates capturing a photo into a temporary file. The constructor creates a bundle-backed
 * property that holds the output photo file. It builds a permission requester from the settings'
 * permissions, adding the camera permission when the app's manifest requests it, and registers
 * callbacks on the host adapter. requestPermissionsOrCapture creates the file and asks the host to
 * capture once permissions are granted; otherwise it calls release on the requester. A failure
 * while creating the file goes to errorCallback as an ExceptionResult, if a callback has been set.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;

public final class CameraOutputPhotoManager {
    /**
     * Holds a single reference, for the outputPhoto property.
     */
    public static final hf1[] delegatedProperties;

    static {
        PropertyRef propertyReference1Impl = new PropertyRef(CameraOutputPhotoManager.class, "outputPhoto", "getOutputPhoto()Lcom/norlavia/android/archy/tmpfile/TmpFile;");
        TypeTokens.INSTANCE.getClass();
        delegatedProperties = new hf1[]{propertyReference1Impl};
    }

    public ResultHandler resultHandler;
    public final ComponentHolder4 settings;
    public final AlbumAdapter host;
    public final HolderAdapter outputPhoto;
    public final Presenter permissionsRequester;
    public ResultListener3 errorCallback;

    public CameraOutputPhotoManager(PropertyListener propertyListener, RequestFactory2 requestFactory, AlbumAdapter albumAdapter, ComponentHolder4 componentHolder, Container container) {
        // These calls throw NullPointerException for null required arguments.
        propertyListener.getClass();
        requestFactory.getClass();
        componentHolder.getClass();
        this.host = albumAdapter;
        this.settings = componentHolder;
        hf1[] propertyReferenceArr = delegatedProperties;
        boolean declaresCamera = false;
        hf1 mutableProperty0 = propertyReferenceArr[0];
        mutableProperty0.getClass();
        // Rejects ArrayList-typed delegates, which must use a list property instead.
        if (TypeTokens.classOf(TmpFile.class).equals(TypeTokens.classOf(ArrayList.class))) {
            CoroutineMarker.throwIllegal(HashUtils.concat("Property(", "image_select_camera_output_photo", ") Error: for ArrayList delegates use listStateProperty instead."));
            throw null;
        }
        // The output photo is stored under the key "image_select_camera_output_photo".
        BundleProperty bundleProperty = new LoadingHolder(TypeTokens.classOf(TmpFile.class), "image_select_camera_output_photo", propertyListener, null).create();

        this.outputPhoto = new HolderAdapter(1, bundleProperty);

        Context context = (Context) container.context;
        String packageName = context.getPackageName();
        try {
            // Flag 4096 is PackageManager.GET_PERMISSIONS, which requestedPermissions needs in
            // order to be filled.
            String[] strArr = context.getPackageManager().getPackageInfo(packageName, 4096).requestedPermissions;
            if (strArr != null && strArr.length > 0) {
                for (String permission : strArr) {
                    if (permission.equals("android.permission.CAMERA")) {
                        declaresCamera = true;
                        break;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the error is reported when a reporter exists, and
            // declaresCamera stays false.
            ErrorReporter errorReporter = (ErrorReporter) container.errorReporter;
            if (errorReporter != null) {
                errorReporter.report(e);
            }
        }
        String[] a2 = ((SettingsSource) componentHolder.first).getPermissions();
        a2.getClass();
        String[] strArr2 = a2;
        // The camera permission is only requested when the manifest declares it.
        if (declaresCamera) {
            int length2 = a2.length;
            // Appends the camera permission; for example, two permissions from settings become a
            // three-element array with CAMERA last.
            Object[] obj = Arrays.copyOf(a2, length2 + 1);
            obj[length2] = "android.permission.CAMERA";
            strArr2 = (String[]) obj;
        }
        this.permissionsRequester = requestFactory.createQuery(Arrays.copyOf(strArr2, strArr2.length));
        // Permission results are routed to onPermissionResult on this manager.
        this.permissionsRequester.attach(new MethodReference(1, this, CameraOutputPhotoManager.class, "onPermissionResult", "onPermissionResult(Ljava/util/List;)V", 0, 0));

        // Each listener on the host gets its own AlbumAdapterCallback bound to this manager.
        this.host.setListener(new AlbumAdapterCallback(this));
        this.host.setResultListener(new AlbumAdapterCallback(this));
    }

    public final void requestPermissionsOrCapture() {
        Presenter presenter = this.permissionsRequester;
        if (presenter.isGranted()) {
            createOutputPhoto();
            return;
        }
        // Without permission nothing is captured, and release is called on the requester instead.
        presenter.release();
    }

    public final void createOutputPhoto() {
        try {
            TmpFile createPhotoFile = settings.createPhotoFile();
            // The new file is stored in the property's delegate before it is handed to the host
            // for capture.
            HolderAdapter holderAdapter = outputPhoto;
            hf1 mutableProperty0 = delegatedProperties[0];
            holderAdapter.getClass();
            mutableProperty0.getClass();

            ((BundleProperty) holderAdapter.delegate).value = createPhotoFile;

            host.capturePhoto(createPhotoFile);
        } catch (Exception e) {
            // Any exception is wrapped with a message; if no errorCallback is set, it is dropped.
            ResultListener3 resultListener3 = errorCallback;
            if (resultListener3 != null) {
                resultListener3.onResult(new ExceptionResult(new Exception("FileProvider failed to generate temp file", e)));
            }
        }
    }
}
