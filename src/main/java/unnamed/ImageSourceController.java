/*
 * Lazily builds and caches the parts of an image crop screen hosted by a ParentFragment: the
 * inflated root view, the source and result image URIs read from the host's launch intent, and an
 * AppStartup controller obtained from CropProvider instances that each receive this object and a
 * distinct int. Every getter checks its cached field first, so each value is computed once unless
 * the computed value is null. getSourceImageUri and getResultImageUri share the cached intent
 * field.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

public final class ImageSourceController implements Consumable {
   public final Object sourceHolder;
   public final ParentFragment host;
   public ParentFragment intentLauncher;
   // Run when the crop fails.
   public final Runnable callback;
   public AppStartup callbacks;
   public Object toolbarController;
   public CropController cropController;
   public CropProvider firstCropProvider;
   public CropProvider fifthCropProvider;
   public CropProvider thirdCropProvider;
   /**
    * Launch intent taken from the host on first use by either URI getter and reused by both after
    * that.
    */
   public Intent intent;
   public Uri resultImageUri;
   public ParentFragment cachedHost;
   public CropProvider secondCropProvider;
   public CropProvider fourthCropProvider;
   public View rootView;
   public Uri sourceImageUri;

   public ImageSourceController(Object sourceHolder, ParentFragment host, Runnable callback) {
      this.sourceHolder = sourceHolder;
      this.host = host;
      this.callback = callback;
   }

   @Override
   public final AppStartup getController() {
      AppStartup controller = this.callbacks;
      if (controller != null) {
         return controller;
      } else {
         // Any provider not yet created is built here with this object and its own int, and then
         // kept in its field so repeated calls reuse the same instances.
         CropProvider permissionCallback = this.firstCropProvider;
         if (permissionCallback == null) {
            permissionCallback = new CropProvider(this, 1);
            this.firstCropProvider = permissionCallback;
         }

         CropProvider secondProvider = this.secondCropProvider;
         if (secondProvider == null) {
            secondProvider = new CropProvider(this, 4);
            this.secondCropProvider = secondProvider;
         }

         CropProvider thirdProvider = this.thirdCropProvider;
         if (thirdProvider == null) {
            thirdProvider = new CropProvider(this, 3);
            this.thirdCropProvider = thirdProvider;
         }

         CropProvider fourthProvider = this.fourthCropProvider;
         if (fourthProvider == null) {
            fourthProvider = new CropProvider(this, 2);
            this.fourthCropProvider = fourthProvider;
         }

         CropProvider fifthProvider = this.fifthCropProvider;
         if (fifthProvider == null) {
            fifthProvider = new CropProvider(this, 0);
            this.fifthCropProvider = fifthProvider;
         }

         // Building the toolbar and the crop controller wires the screen.
         fifthProvider.getValue();
         // The fifth provider is evaluated before the fourth, whose value is cast to AppStartup
         // and cached; a null value leaves the cache empty, so the next call repeats both lookups.
         controller = (AppStartup) fourthProvider.getValue();
         return this.callbacks = controller;
      }
   }

   @Override
   public final View getView() {
      return this.inflateRootView();
   }

   /**
    * Returns host on the first call and caches it; since host is final, every call yields the same
    * fragment.
    */
   public final ParentFragment getCachedHost() {
      ParentFragment cached = this.cachedHost;
      if (cached != null) {
         return cached;
      } else {
         cached = this.host;
         this.cachedHost = host;
         return cached;
      }
   }

   public final Uri getResultImageUri() {
      Uri cached = this.resultImageUri;
      if (cached != null) {
         return cached;
      } else {
         Intent launchIntent = this.intent;
         if (launchIntent == null) {
            launchIntent = this.host.getIntent();
            this.intent = launchIntent;
         }

         // getClass() throws NullPointerException when sourceHolder is null, which stops the
         // method before the extra is read.
         this.sourceHolder.getClass();
         Object extra;
         // From API 34 the typed lookup is used; older releases read the
         // untyped extra and cast it.
         if (Build.VERSION.SDK_INT >= 34) {
            extra = launchIntent.getParcelableExtra("extra_result_image_uri", Uri.class);
         } else {
            extra = launchIntent.getParcelableExtra("extra_result_image_uri");
         }

         // If the intent has no such extra, the cast yields null, which leaves the cache empty, so
         // every later call reads the intent again.
         return this.resultImageUri = (Uri)extra;
      }
   }

   public final View inflateRootView() {
      View view = this.rootView;
      if (view != null) {
         return view;
      } else {
         LayoutInflater inflater = this.host.getLayoutInflater();
         // Inflated with no parent and attachToRoot false, so the caller decides where the view is
         // attached; the result is cached and also served by getView.
         view = inflater.inflate(2131492909, null, false);
         return this.rootView = view;
      }
   }

   public final Uri getSourceImageUri() {
      Uri cached = this.sourceImageUri;
      if (cached != null) {
         return cached;
      } else {
         Intent launchIntent = this.intent;
         if (launchIntent == null) {
            launchIntent = this.host.getIntent();
            this.intent = launchIntent;
         }

         this.sourceHolder.getClass();
         // Same lookup as getResultImageUri, keyed by extra_source_image_uri, with the same null
         // check on sourceHolder and the same API 34 branch.
         return this.sourceImageUri = (Uri)(Build.VERSION.SDK_INT >= 34 ? (Parcelable)launchIntent.getParcelableExtra("extra_source_image_uri", Uri.class) : launchIntent.getParcelableExtra("extra_source_image_uri"));
      }
   }
}
