/*
 * Builds an image controller from a primary request, an optional low-resolution request, a caller
 * id and context, and an optional listener. buildController() promotes a lone low-res request to
 * primary. It reuses the caller context if that already is a controller, otherwise makes a new one
 * from the loading holder, numbers the request from a shared counter, and hands the controller a
 * data-source supplier from buildDataSource() plus an optional producer context. Subclasses must
 * be ImageUriState, since buildController casts this to it.
 */
package unnamed;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public abstract class ImageRequestBuilder2 {
	public static final NullPointerException NO_REQUEST_ERROR = new NullPointerException("No image request was specified!");
	/**
	 * Shared by all builders, so request ids are unique per process: the first build gets "0", the
	 * next "1".
	 */
	public static final AtomicLong idCounter = new AtomicLong();

	public String callerId;
	public PhotoRequest imageRequest;
	public PhotoRequest lowResRequest;
	public ControllerCallback controllerListener;
	public CallerContext callerContext;

	public final com.facebook.drawee.backends.pipeline.a buildController() {
		// Example: with only lowResRequest set it becomes imageRequest and lowResRequest becomes
		// null, so one source is built instead of none.
		if (this.imageRequest == null) {
			PhotoRequest lowRes = this.lowResRequest;
			if (lowRes != null) {
				this.imageRequest = lowRes;
				this.lowResRequest = null;
			}
		}
		MiscUtils.initCache();
		ImageUriState imageUriState = (ImageUriState) this;
		MiscUtils.initCache();
		com.facebook.drawee.backends.pipeline.a controller;
		try {
			CallerContext callerContext = imageUriState.callerContext;
			String requestId = String.valueOf(idCounter.getAndIncrement());

			// A caller context that already is a controller is reused, which skips building one
			// from the holder's resources, controller, pools and cache.
			if (callerContext instanceof com.facebook.drawee.backends.pipeline.a) {
				controller = (com.facebook.drawee.backends.pipeline.a) callerContext;
			} else {
				LoadingHolder loadingHolder = imageUriState.resources;
				Resources androidResources = (Resources) loadingHolder.resources;
				AppController appController = (AppController) loadingHolder.controller;
				PoolProvider poolProvider = (PoolProvider) loadingHolder.pools;
				ImageCache imageCache = (ImageCache) loadingHolder.cache;
				controller = new com.facebook.drawee.backends.pipeline.a(androidResources, appController, poolProvider, imageCache);
			}

			DataSourceSupplier dataSourceSupplier = imageUriState.buildDataSource(controller, requestId);
			PhotoRequest imageRequest = imageUriState.imageRequest;

			ProducerContext2 producerContext;
			// No producer context is made without a fetcher listener or a primary request; a
			// request with a processor takes the createWithProcessor path.
			if (imageUriState.fetcher.listener == null || imageRequest == null) {
				producerContext = null;
			} else {
				NativeBlurProcessor blurProcessor = imageRequest.processor;
				String callerId = imageUriState.callerId;
				if (blurProcessor != null) {
					producerContext = SharedDefaults.createWithProcessor(imageRequest, callerId);
				} else {
					producerContext = SharedDefaults.create(imageRequest, callerId);
				}
			}

			String callerId = imageUriState.callerId;

			MiscUtils.initCache();
			controller.f(callerId, requestId);
			controller.o = false;
			controller.w = dataSourceSupplier;
			controller.r(null);
			controller.v = producerContext;
			controller.r(null);
			MiscUtils.initCache();
			// Publishes the controller's state through its monitor.
			synchronized (controller) {
			}
		} finally {
			MiscUtils.initCache();
		}
		// The listener is attached after the try block, once the controller is fully set up.
		ControllerCallback controllerListener = this.controllerListener;
		if (controllerListener != null) {
			controller.a(controllerListener);
		}
		MiscUtils.initCache();
		return controller;
	}

	/**
	 * Returns one source for the primary request, a CompositeSupplier of primary then low-res when
	 * both are set, or SingletonProvider2(0) when there is no primary request.
	 */
	public final DataSourceSupplier buildDataSource(com.facebook.drawee.backends.pipeline.a controller, String requestId) {
		DataSourceSupplier imageDataSource;
		PhotoRequest primaryRequest = this.imageRequest;
		if (primaryRequest != null) {
			String callerId = this.callerId;
			imageDataSource = new ImageDataSource(this, controller, requestId, primaryRequest, callerId, 1);
		} else {
			imageDataSource = null;
		}

		// Low-res alone never yields a source here, because buildController has already promoted
		// it.
		if (imageDataSource != null && this.lowResRequest != null) {
			ArrayList suppliers = new ArrayList(2);
			suppliers.add(imageDataSource);

			PhotoRequest secondaryRequest = this.lowResRequest;
			String callerId = this.callerId;
			suppliers.add(new ImageDataSource(this, controller, requestId, secondaryRequest, callerId, 1));

			imageDataSource = new CompositeSupplier(suppliers);
		}

		if (imageDataSource == null) {
			return new SingletonProvider2(0);
		}
		return imageDataSource;
	}
}
