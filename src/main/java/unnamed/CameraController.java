/*
 * Sets up and drives a camera screen. The constructor picks the front or back lens from a saved
 * bundle flag, builds a CameraFacade, queues the default configuration on the facade's executor
 * and hooks click handlers onto the UI holder and upload state. As a lifecycle observer it queues
 * a CameraRoutine and a capabilities query on each onStart. On each onStop it cancels the
 * unfinished queued futures before queueing another CameraRoutine. A static block builds
 * DEFAULT_CONFIGURATION once, and every instance reuses it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class CameraController implements DefaultLifecycleObserver, AppStartup {

  /**
   * Built once in the static block and queued for each controller's facade from the constructor.
   */
  public static final CameraConfiguration DEFAULT_CONFIGURATION;
  public CameraCallbackHandler cameraCallback;
  public float zoomLevel = 0.0f;
  public final FocusView focusView;
  public final MultiRoleHolder cameraUi;
  public final UploadSessionState presenter;
  /**
   * Bundle-backed flag under the key is_frontal_camera, default false; it decides which lens the
   * facade opens with.
   */
  public final BundleProperty frontCameraSetting;
  public final CameraFacade cameraManager;

  static {
    FocusModeOption infinity = FocusModeOption.INFINITY;
    FocusModeOption fixed = FocusModeOption.FIXED;
    FocusModeOption auto = FocusModeOption.AUTO;
    FocusModeOption continuousPicture = FocusModeOption.CONTINUOUS_PICTURE;
    FlashOption flashOff = FlashOption.OFF;
    // Bit masks select which default arguments apply
    LambdaDispatcher2 flashMode;
    // 0x3ff has bits 0 through 9 set, so each mask test against it in this block passes and every
    // optional selector below is built rather than left null.
    if ((0x3ff & 1) != 0) {
      flashMode = new LambdaDispatcher2(12, flashOff);
    } else {
      flashMode = null;
    }
    LambdaDispatcher2 focusModes;
    if ((0x3ff & 2) != 0) {
      ThrowingFunction[] focusCandidates = {new LambdaDispatcher2(12, continuousPicture), new LambdaDispatcher2(12, auto),
          new LambdaDispatcher2(12, fixed), new LambdaDispatcher2(12, infinity)};
      focusModes = new LambdaDispatcher2(11, focusCandidates);
    } else {
      focusModes = null;
    }
    // JPEG quality 90 is set unconditionally, unlike the masked options around it.
    Integer quality = 90;
    LambdaDispatcher2 jpegQuality = new LambdaDispatcher2(12, quality);
    LambdaDispatcher2 exposureCompensation;
    if ((0x3ff & 8) != 0) {
      Integer compensation = 0;
      exposureCompensation = new LambdaDispatcher2(12, compensation);
    } else {
      exposureCompensation = null;
    }
    LambdaDispatcher2 previewFpsRange;
    if ((0x3ff & 0x20) != 0) {
      SelectorFunction firstOuter = new SelectorFunction(28);
      SelectorFunction firstInner = new SelectorFunction(26);
      CombinedSelector firstSelector = new CombinedSelector(firstOuter, 25, firstInner);
      SelectorFunction secondOuter = new SelectorFunction(28);
      SelectorFunction secondInner = new SelectorFunction(27);
      ThrowingFunction[] fpsCandidates = {firstSelector, new CombinedSelector(secondOuter, 25, secondInner)};
      previewFpsRange = new LambdaDispatcher2(11, fpsCandidates);
    } else {
      previewFpsRange = null;
    }
    AntiBandingOption antiBandingAuto = AntiBandingOption.AUTO;
    LambdaDispatcher2 autoSelector = new LambdaDispatcher2(12, antiBandingAuto);
    AntiBandingOption antiBanding50 = AntiBandingOption.HZ50;
    LambdaDispatcher2 hz50Selector = new LambdaDispatcher2(12, antiBanding50);
    AntiBandingOption antiBanding60 = AntiBandingOption.HZ60;
    LambdaDispatcher2 hz60Selector = new LambdaDispatcher2(12, antiBanding60);
    AntiBandingOption antiBandingNone = AntiBandingOption.NONE;
    ThrowingFunction[] antiBandingCandidates = {autoSelector, hz50Selector, hz60Selector,
        new LambdaDispatcher2(12, antiBandingNone)};
    // Anti-banding candidates AUTO, 50 Hz, 60 Hz and NONE are grouped into one selector; this
    // option has no mask test.
    LambdaDispatcher2 antiBandingMode = new LambdaDispatcher2(11, antiBandingCandidates);
    ResolutionSelector previewResolution;
    if ((0x3ff & 0x100) != 0) {
      previewResolution = new ResolutionSelector(1);
    } else {
      previewResolution = null;
    }
    ResolutionSelector pictureResolution;
    if ((0x3ff & 0x200) != 0) {
      pictureResolution = new ResolutionSelector(1);
    } else {
      pictureResolution = null;
    }
    ThrowingFunction[] defaultFocusCandidates = {new LambdaDispatcher2(12, continuousPicture), new LambdaDispatcher2(12, auto),
        new LambdaDispatcher2(12, fixed), new LambdaDispatcher2(12, infinity)};
    LambdaDispatcher2 defaultFocusModes = new LambdaDispatcher2(11, defaultFocusCandidates);
    // 0x3fd is 0x3ff with bit 1 cleared: 0x3fd & 1 and 0x3fd & 0x100 are nonzero, so flashMode and
    // previewResolution stay set, while 0x3fd & 2 is 0, so the next line takes defaultFocusModes
    // instead of focusModes.
    if ((0x3fd & 1) == 0) {
      flashMode = null;
    }
    LambdaDispatcher2 selectedFocusModes = (0x3fd & 2) != 0 ? focusModes : defaultFocusModes;
    if ((0x3fd & 0x100) == 0) {
      previewResolution = null;
    }

    // The base configuration is copied twice, each copy with its own integer mask; the inner copy
    // passes a fresh ResolutionSelector(1), the outer one a fresh OFF flash selector.
    DEFAULT_CONFIGURATION = CameraConfiguration.copy(
        CameraConfiguration.copy(
            new CameraConfiguration(flashMode, selectedFocusModes, jpegQuality, exposureCompensation, null,
                previewFpsRange, antiBandingMode, null, previewResolution, pictureResolution),
            null,
            null,
            new ResolutionSelector(1),
            767),
        new LambdaDispatcher2(12, flashOff),
        null,
        null,
        1022);
  }

  public CameraController(
      MultiRoleHolder cameraUi,
      CameraView cameraView,
      FocusView focusView,
      ImageView switchButton,
      UploadSessionState photo,
      IntentLauncher2 target,
      OutputPhotoUri imageController,
      Analytics viewConfigurator,
      Lifecycle viewActivationManager,
      PropertyListener param
  ) {
    this.focusView = focusView;
    this.cameraUi = cameraUi;
    this.presenter = photo;
    Boolean defaultValue = Boolean.FALSE;
    frontCameraSetting = new BundleProperty("is_frontal_camera", defaultValue, param, 0);
    Context context = cameraView.getContext();
    CameraExecutor defaultExecutor = CameraFacade.DEFAULT_EXECUTOR;
    SelectorFunction errorCallback = new SelectorFunction(9);
    CameraLogger logger = new CameraLogger(26);
    // The facade starts from a configuration of all nulls with mask 1023; DEFAULT_CONFIGURATION is
    // applied afterwards by the operation queued below.
    CameraConfiguration configuration = new CameraConfiguration(null, null, null, null, null, null, null, null, 1023);
    LambdaDispatcher2 lensSelector;
    // valueOrDefault falls back to false, so with no saved flag the back lens is chosen.
    if ((Boolean) frontCameraSetting.valueOrDefault(defaultValue)) {
      lensSelector = new LambdaDispatcher2(12, LensPosition.FRONT);
    } else {
      lensSelector = new LambdaDispatcher2(12, LensPosition.BACK);
    }
    cameraManager = new CameraFacade(context, cameraView, focusView, lensSelector, configuration, errorCallback, logger);

    CameraConfiguration defaultConfiguration = CameraController.DEFAULT_CONFIGURATION;
    // Queuing the configuration here puts it on the facade's executor before any lifecycle
    // callback can queue camera work.
    CameraOperation updateConfiguration = new CameraOperation(true,
        new BoundFunction(cameraManager, 8, defaultConfiguration));
    cameraManager.executor.execute(updateConfiguration);

    cameraUi.quaternary = new DeferredClickListener(
        this,
        viewConfigurator,
        imageController,
        target,
        0
    );
    cameraUi.tertiary = new FitClickListener(
        this,
        viewConfigurator,
        photo,
        0
    );
    photo.callback = new MultiTaskHandler(this, viewConfigurator, photo, 7);
    switchButton.setOnClickListener(new IntentClickListener(target, 0));

    // Registration comes last because addObserver can deliver onStart at once when the owner is
    // already started, and onStart needs cameraManager and cameraUi to be set.
    viewActivationManager.addObserver(this);
  }

  @Override
  public final void onStart(LifecycleOwner owner) {
    CameraFacade facade = this.cameraManager;
    CameraLogger.recordMethod();
    CameraExecutor executor = facade.executor;
    // Queued first, so it is on the executor ahead of the capabilities query below.
    executor.execute(new CameraOperation(new CameraRoutine(facade, 1)));

    LambdaDispatcher2 frontSelector = new LambdaDispatcher2(12, LensPosition.FRONT);
    CameraDevice device = facade.device;
    // The switch button is shown only when a FRONT lens is found among the device's cameras;
    // otherwise it is GONE and takes no layout space.
    boolean hasFrontCamera = LensSelection.select(device.cameras, frontSelector) != null;
    ImageView frontSwitchButton = (ImageView) cameraUi.primary;
    frontSwitchButton.setVisibility(hasFrontCamera ? View.VISIBLE : View.GONE);

    CameraLogger logger = facade.logger;
    CameraLogger.recordMethod();
    // getCapabilities is queued on the camera executor. Its Future is wrapped in a PendingResult,
    // and the result reaches CapabilitiesCallback through a DeliveryTask run on the
    // PhotoExecutors.background executor.
    Future capabilities = executor.execute(new CameraOperation(true,
        new BoundReference(0, facade.device, Routines.class, "getCapabilities",
            "getCapabilities(Lio/fotoapparat/hardware/Device;)Lio/fotoapparat/capability/Capabilities;", 1, 4)));
    Executor mainExecutor;
    // requireNonNull throws NullPointerException if PhotoExecutors.background is null.
    PendingResult pendingCapabilities = new PendingResult(capabilities, logger,
        Objects.requireNonNull(mainExecutor = PhotoExecutors.background));
    CapabilitiesCallback callback = new CapabilitiesCallback(this, 0);
    mainExecutor.execute(new DeliveryTask(pendingCapabilities, 20, callback));
  }

  @Override
  public final void onStop(LifecycleOwner owner) {
    CameraFacade facade = this.cameraManager;
    CameraLogger.recordMethod();
    CameraExecutor executor = facade.executor;
    // Only futures that are neither cancelled nor done are collected; cancel(true) may also
    // interrupt one that is already running.
    LinkedList pendingFutures = (LinkedList) executor.pendingFutures;
    ArrayList activeFutures = new ArrayList<>();
    Iterator iterator = pendingFutures.iterator();
    while (iterator.hasNext()) {
      Object next = iterator.next();
      Future future = (Future) next;
      if (!future.isCancelled() && !future.isDone()) {
        activeFutures.add(next);
      }
    }
    int size = activeFutures.size();
    int i = 0;
    while (i < size) {
      Object next = activeFutures.get(i);
      i++;
      ((Future) next).cancel(true);
    }
    // The list is cleared before the final routine is queued, so that routine is not touched by
    // this cleanup.
    pendingFutures.clear();
    executor.execute(new CameraOperation(new CameraRoutine(facade, 0)));
  }

}
