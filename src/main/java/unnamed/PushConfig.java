/*
 * Supplies the push-notification API base URL, picking one of two fixed hosts by the isDev flag,
 * and holds the identity values the request layer reads from its header annotations.
 */
package unnamed;

import com.norlavia.android.httpbox.annotation.Header;

/**
 * Push API config. deviceId is required (null throws at construction); norlaviaId may be null. Both
 * are sent as request headers.
 */
public abstract class PushConfig implements BaseUrlProvider {
   public static final String HOST_DEV = "https://api.service.example/push-notifications-dev";
   public static final String HOST_PROD = "https://api.service.example/push-notifications";
   public static final PushConfigCompanion Companion = new PushConfigCompanion();
   @Header("Device-Id")
   private final String deviceId;
   @Header("User-Id")
   private final Integer norlaviaId;
   private final boolean isDev;

   public PushConfig(String deviceId, Integer norlaviaId, boolean isDev) {
      deviceId.getClass();
      this.deviceId = deviceId;
      this.norlaviaId = norlaviaId;
      this.isDev = isDev;
   }

   /**
    * The host strings are written out here rather than read from HOST_DEV and HOST_PROD, so
    * changing a constant alone does not change the URL that is returned.
    */
   @Override
   public final String getBaseUrl() {
      String baseUrl;
      if (this.isDev) {
         baseUrl = "https://api.service.example/push-notifications-dev";
      } else {
         baseUrl = "https://api.service.example/push-notifications";
      }

      return baseUrl;
   }
}
