/*
 * Holds two values for a camera result preview, a Uri and a cropped flag, each kept in a
 * BundleProperty that is built from the given PropertyListener under its own string key. The
 * static array lists the two read-only property references in declaration order, with index 0 for
 * the uri and index 1 for the flag. The constructor touches each reference in that order before
 * building the matching property. The flag property starts at FALSE, while the Uri property is
 * given null as its default.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;

public final class CropPreviewState {
   public static final PropertyRef[] delegatedProperties;
   public final HolderAdapter uriProperty;
   public final MessageSender croppedProperty;

   static {
      ReadPropertyRef uriRef = new ReadPropertyRef(CropPreviewState.class, "uri", "getUri()Landroid/net/Uri;");
      TypeTokens.INSTANCE.getClass();
      delegatedProperties = new PropertyRef[]{uriRef, new ReadPropertyRef(CropPreviewState.class, "isCropped", "isCropped()Z")};
   }

   public CropPreviewState(PropertyListener storage) {
      storage.getClass();
      PropertyRef[] properties = CropPreviewState.delegatedProperties;
      properties[0].getClass();
      // A value typed as ArrayList has to use a list property instead, so this check stops
      // construction with an IllegalState error in that case.
      if (TypeTokens.typeOf(Uri.class).equals(TypeTokens.typeOf(ArrayList.class))) {
         ExceptionThrower.throwIllegalState(Strings.concat3("Property(", "camera_result_preview_cropped_uri",
                 ") Error: for ArrayList delegates use listStateProperty instead."));
         throw null;
      }
      BundleProperty uriState = new LoadingHolder(TypeTokens.typeOf(Uri.class), "camera_result_preview_cropped_uri", storage, null).build();
      this.uriProperty = new HolderAdapter(1, uriState);
      properties[1].getClass();
      if (TypeTokens.typeOf(Boolean.class).equals(TypeTokens.typeOf(ArrayList.class))) {
         ExceptionThrower.throwIllegalState(Strings.concat3("Property(", "camera_result_preview_is_cropped",
                 ") Error: for ArrayList delegates use listStateProperty instead."));
         throw null;
      }
      // Boolean.FALSE is passed where the Uri property passes null, so the flag has a false
      // default before anything is stored.
      BundleProperty croppedState = new LoadingHolder(TypeTokens.typeOf(Boolean.class), "camera_result_preview_is_cropped", storage, Boolean.FALSE).build();
      this.croppedProperty = new MessageSender(28, croppedState);
   }
}
